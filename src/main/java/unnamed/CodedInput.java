/*
 * An abstract reader of fixed-width 64-bit and 32-bit values and 64-bit varints; each read may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Protobuf's CodedInputStream copy as the unknown-field reader calls it. */
public abstract class CodedInput {
    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract long readVarint64() throws IOException;
}
