package unnamed;

/** A character matcher (Guava CharMatcher copy): n tells whether a character matches. */
public abstract class oo {
    public abstract boolean n(char c);
}
