/*
 * Keeps only the default instance it was built with, as an Object; the field is final and set at
 * construction.
 */
package unnamed;

/** protobuf's DefaultInstanceBasedParser copy: parses against a message copy's default instance. */
public final class LiteParser implements Parser {
    public final Object defaultInstance;

    public LiteParser(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
