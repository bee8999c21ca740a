/*
 * An abstract tag writer that combines a field number with a wire type, plus a mutable wrapper
 * reference to its ServiceHost.
 */
package unnamed;

import java.io.IOException;

/** Protobuf's CodedOutputStream copy: writes tags; wrapper is its CodedOutputStreamWriter (a ServiceHost). */
public abstract class CodedOutput {
    public ServiceHost wrapper;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
