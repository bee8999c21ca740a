/*
 * Compiles the pattern once and reuses it for split and replace. Both walk the matches with find
 * and copy the text lying between them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Kotlin's Regex over java.util.regex.Pattern: split and replace with a function of each match. */
public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        // Flags 0 means default matching, with no case folding or multiline mode.
        this(pattern, 0);
    }

    public RegexPattern(String pattern, int flags) {
        this.nativePattern = Pattern.compile(pattern, flags);
    }

    /** The compiled pattern (Kotlin Regex's toPattern()). */
    public Pattern getPattern() {
        return nativePattern;
    }

    /** The pieces between matches, keeping empty ones (Kotlin's Regex.split with no limit). */
    public List<String> split(CharSequence input) {
        Matcher matcher = nativePattern.matcher(input);
        List<String> parts = new ArrayList<>();
        int from = 0;
        while (matcher.find()) {
            // Each piece runs from the previous match's end to this match's start: "," over "a,,b"
            // gives ["a", "", "b"].
            parts.add(input.subSequence(from, matcher.start()).toString());
            from = matcher.end();
        }
        // The tail is always added, so "a," gives ["a", ""] and input with no match gives a
        // one-element list.
        parts.add(input.subSequence(from, input.length()).toString());
        return parts;
    }

    /** Replaces each match with what the function returns for its RegexMatch. */
    public String replace(CharSequence input, ActionConsumer transform) {
        Matcher matcher = nativePattern.matcher(input);
        // With no match the input text returns unchanged and transform is never called.
        if (!matcher.find()) {
            return input.toString();
        }
        StringBuilder out = new StringBuilder(input.length());
        int from = 0;
        do {
            out.append(input, from, matcher.start());
            // Each RegexMatch shares the live matcher, so it is valid only during its transform
            // call; transform must return a CharSequence.
            out.append((CharSequence) transform.invoke(new RegexMatch(matcher, input)));
            from = matcher.end();
        } while (matcher.find());
        return out.append(input, from, input.length()).toString();
    }
}
