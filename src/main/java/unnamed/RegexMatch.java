/*
 * Wraps a live Matcher with its input. groups reads through the same matcher, so a later find on
 * it changes what this object reports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** One match of a pattern over an input (Kotlin's MatchResult): its matcher and its groups. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public final RegexGroups groups;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groups = new RegexGroups(matcher);
    }

    /** Group texts by index, group 0 first; a group that took no part is an empty string. */
    public List<String> groupValues() {
        List<String> values = new ArrayList<>(matcher.groupCount() + 1);
        // The bound includes groupCount because group 0, the whole match, is counted separately
        // from the numbered groups.
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String value = matcher.group(i);
            // Example: pattern (a)|(b) on "b" gives ["b", "", "b"].
            values.add(value != null ? value : "");
        }
        return values;
    }
}
