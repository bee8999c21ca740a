package unnamed;

/** Matches one separator character. */
public class SeparatorMatcher extends oo {
    public final char separator;

    public SeparatorMatcher(char separator) {
        this.separator = separator;
    }

    @Override
    public boolean n(char c) {
        return c == separator;
    }
}
