/*
 * A marker whose only state is its mode, fixed at construction.
 */
package unnamed;

/** A marker object told apart by its mode (FirebaseUtils' MARKER_ZERO and MARKER_ONE). */
public final class ModeMarker {
    public final int mode;

    public ModeMarker(int mode) {
        this.mode = mode;
    }
}
