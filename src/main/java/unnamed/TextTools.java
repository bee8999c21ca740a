/*
 * Splits text on a set of string delimiters by scanning left to right and cutting at the best
 * match each time, then appends the remainder. Matching is always case-sensitive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's CharSequence.split(vararg delimiters, ignoreCase, limit) with its defaults mask. */
public final class TextTools {
    private TextTools() {
    }

    /**
     * Splits at every occurrence of any delimiter (the earliest, then the longest at one place). Bit 2 of
     * mask means ignoreCase is left at false, bit 4 that limit is left at 0 (no limit).
     */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        // With bit 4 set, the passed limit is replaced by 0, meaning no limit. No other mask bit
        // changes anything here.
        if ((mask & 4) != 0) {
            limit = 0;
        }
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int from = 0;
        // A limit n allows n-1 cuts, so there are at most n parts, e.g. limit 2 on "a,b,c" with
        // "," gives [a, b,c].
        while (limit == 0 || parts.size() < limit - 1) {
            int at = -1;
            int width = 0;
            for (String d : delimiters) {
                // Empty delimiters never match.
                int i = d.isEmpty() ? -1 : s.indexOf(d, from);
                // The earliest match wins, and at the same index the longer delimiter wins, e.g.
                // "-" and "--" on "a--b" give [a, b].
                if (i >= 0 && (at < 0 || i < at || (i == at && d.length() > width))) {
                    at = i;
                    width = d.length();
                }
            }
            if (at < 0) {
                break;
            }
            parts.add(s.substring(from, at));
            from = at + width;
        }
        // The remainder is always added, so empty text yields one empty part and a trailing
        // delimiter yields a trailing empty part.
        parts.add(s.substring(from));
        return parts;
    }
}
