package app0.hidden;

/**
 * Stand-in for the native class initialisers of app0.hidden.Hidden0 (native code not available here). They
 * register and decode nothing.
 */
public final class Hidden0 {
    private Hidden0() {
    }

    public static void special_clinit_3_10(Class<?> cls) {
    }

    public static void special_clinit_8_30(Class<?> cls) {
    }

    public static void special_clinit_9_10(Class<?> cls) {
    }
}
