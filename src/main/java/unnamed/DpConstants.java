/*
 * Holds a single display constant, 160, shared as a static int.
 */
package unnamed;

/** Display constants of the copied library. */
public final class DpConstants {
    private DpConstants() {}

    public static final int VALUE = 160;
}
