package unnamed;

/** Kotlin's checkNotNull failure under its shrunk name: i fails with the message. */
public final class s03 {
    private s03() {
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
