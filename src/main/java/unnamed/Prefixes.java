/*
 * Delegates to Kotlin's startsWith; ignoreCase true makes Abc match prefix ab.
 */
package unnamed;

/** Kotlin's String.startsWith(prefix, ignoreCase) under TypedFactory's name. */
public final class Prefixes {
    private Prefixes() {
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
