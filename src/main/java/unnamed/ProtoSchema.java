/*
 * One contract: writeTo serializes a message through a ServiceHost writer and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/** Protobuf's Schema copy as the group writer calls it: writes a message to a writer. */
public interface ProtoSchema {
    void writeTo(ProtoMessage message, ServiceHost writer) throws IOException;
}
