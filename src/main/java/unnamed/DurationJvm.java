/*
 * Exposes one constant, init, fixed at zero; the class cannot be instantiated.
 */
package unnamed;

/** Kotlin's DurationJvm: read before building a duration value (its assertions switch, off here). */
public final class DurationJvm {
    public static final int init = 0;

    private DurationJvm() {
    }
}
