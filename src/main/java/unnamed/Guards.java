package unnamed;

/** Null-argument failure (Guava/gRPC checkNotNull's message). */
public final class Guards {
    private Guards() {
    }

    public static void nullArgument(String name) {
        throw new NullPointerException(name);
    }
}
