/*
 * Base for reading encoded fields: subclasses read the next tag, read byte fields, and reject a
 * field whose wire type is not the expected one.
 */
package unnamed;

import java.io.IOException;

/** Protobuf's CodedInputStreamReader copy: the input, the last tag read, and reads checked by wire type. */
public abstract class FieldReader {
    public Object input;
    public int lastTag;

    public abstract void requireWireType(int wireType) throws IOException;

    public abstract ByteSequence readBytes() throws IOException;

    public abstract int readTag() throws IOException;
}
