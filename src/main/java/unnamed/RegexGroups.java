/*
 * Reads the shared matcher live, so its results follow that matcher's latest match.
 */
package unnamed;

import java.util.regex.Matcher;

/** The groups of a RegexMatch (Kotlin's MatchGroupCollection). */
public final class RegexGroups {
    private final Matcher matcher;

    public RegexGroups(Matcher matcher) {
        this.matcher = matcher;
    }

    /** The group with this index, or null when it took no part in the match. */
    public RegexGroup get(int index) {
        // An index above the group count throws IndexOutOfBoundsException, as Matcher.group does.
        String value = matcher.group(index);
        return value != null ? new RegexGroup(value, matcher.start(index), matcher.end(index)) : null;
    }
}
