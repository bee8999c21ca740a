package go;

/** Stand-in for gomobile's go.Seq, which binds the Go runtime of the native core to a Context. */
public final class Seq {
    private Seq() {}

    /** The stand-in core has no Go runtime to bind: nothing is kept. */
    public static void setContext(Object context) {
    }
}
