/*
 * Reuses HexDigits' table. The 64-char buffer fits a SHA-256 digest: 32 bytes at two hex
 * characters each.
 */
package unnamed;

/** Glide Util's hex table and the shared 64-char buffer of a SHA-256 hex string. */
public final class HexUtil {
    public static final char[] HEX_CHARS = HexDigits.chars;
    public static final char[] HEX_BUFFER = new char[64];

    private HexUtil() {
    }
}
