package unnamed;

/** Kotlin's Intrinsics.areEqual under its R8 name: null-safe equals. */
public final class x31 {
    private x31() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
