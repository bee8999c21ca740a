package unnamed;

/** Kotlin's runtime failures (Intrinsics/TypeIntrinsics): each throws. */
public final class Failures {
    private Failures() {
    }

    /** A null value cast to a non-null type. */
    public static void nullCast(String message) {
        throw new NullPointerException(message);
    }

    /** check() and error(). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
