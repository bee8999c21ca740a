/*
 * Groups a whitespace matcher with static helpers that freeze a built set and create a directory
 * path along with its parents.
 */
package unnamed;

/** A character matcher used to trim split tokens: whitespace matches. */
public class FileUtils {
    public boolean matches(char c) {
        return Character.isWhitespace(c);
    }

    /** A finished set builder's set, read-only (kotlin's SetBuilder.build, Dispatcher3 kind 27). */
    public static <T> java.util.Set<T> build(java.util.Set<T> builder) {
        return java.util.Collections.unmodifiableSet(builder);
    }

    /** Files.createDirectories: the directory and its missing parents. */
    public static void maybeCreateDirs(java.nio.file.Path path, java.nio.file.attribute.FileAttribute[] attributes) throws java.io.IOException {
        java.nio.file.Files.createDirectories(path, attributes);
    }
}
