/*
 * The message carries the index, e.g. 7 gives "An unknown field for index 7".
 */
package unnamed;

/** An element index the serializer does not know. */
public final class UnknownElementException extends IllegalArgumentException {
    public UnknownElementException(int index) {
        super("An unknown field for index " + index);
    }
}
