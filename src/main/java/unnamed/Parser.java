/*
 * The interface's only method has a default that throws, so implementations override what they
 * support.
 */
package unnamed;

/** Parses bytes into a value (such as an HTTP status code). */
public interface Parser {
    default Object parseStatusCode(byte[] bytes) {
        throw new UnsupportedOperationException("parseStatusCode");
    }
}
