/*
 * Replaces every match of a needle, optionally ignoring case by lowercasing both strings in the
 * root locale while copying unmatched slices from the original text.
 */
package unnamed;

/** Kotlin's String.replace(oldValue, newValue, ignoreCase): every occurrence, left to right. */
public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        String haystack = ignoreCase ? text.toLowerCase(java.util.Locale.ROOT) : text;
        String needle = ignoreCase ? oldValue.toLowerCase(java.util.Locale.ROOT) : oldValue;
        int at = haystack.indexOf(needle);
        // With no match the same instance is returned unchanged.
        if (at < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int from = 0;
        // An empty needle matches at every index, so step 1 moves past each; e.g. "ab" with "" and
        // "-" gives "-a-b-".
        int step = Math.max(needle.length(), 1);
        do {
            out.append(text, from, at).append(newValue);
            from = at + needle.length();
            // Stops once a match sits at the very end, as an empty needle does at index
            // text.length().
            if (at >= text.length()) {
                break;
            }
            at = haystack.indexOf(needle, at + step);
        } while (at > 0);
        return out.append(text, Math.min(from, text.length()), text.length()).toString();
    }
}
