/*
 * A Guava CharMatcher that accepts exactly one character by equality, so splitting or trimming
 * with it acts on that separator alone.
 */
package unnamed;

import com.google.common.base.CharMatcher;

/** Matches one separator character. */
public class SeparatorMatcher extends CharMatcher {
    public final char separator;

    public SeparatorMatcher(char separator) {
        this.separator = separator;
    }

    @Override
    public boolean matches(char c) {
        return c == separator;
    }
}
