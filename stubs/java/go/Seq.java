package go;

/** Stand-in for gomobile's go.Seq, which binds the Go runtime of the native core to a Context. */
public final class Seq {
    private static volatile Object context;

    private Seq() {}

    public static void setContext(Object context) {
        Seq.context = context;
    }

    public static Object getContext() {
        return context;
    }
}
