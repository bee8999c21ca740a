package unnamed;

/** A character matcher used to trim split tokens: whitespace matches. */
public class FileUtils {
    public boolean matches(char c) {
        return Character.isWhitespace(c);
    }
}
