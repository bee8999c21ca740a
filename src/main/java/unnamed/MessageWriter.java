/*
 * Implementations must give writeTo; beginMessage is optional and by default throws
 * UnsupportedOperationException for any field name.
 */
package unnamed;

/** Writes one message to an output channel. */
public interface MessageWriter {
    void writeTo(OutputChannel writer);

    /** Opens a nested message under the field name. */
    default CursorWrapper beginMessage(String fieldName) {
        throw new UnsupportedOperationException("beginMessage");
    }
}
