/*
 * Holds a replaceable extension registry that starts as the runtime's empty one; volatile, so
 * other threads see a replacement.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** grpc-protobuf-lite's ProtoLiteUtils as the stub files read it: its global extension registry (empty). */
public final class ProtoLiteUtils {
    public static volatile ExtensionRegistryLite globalRegistry = ExtensionRegistryLite.getEmptyRegistry();

    private ProtoLiteUtils() {
    }
}
