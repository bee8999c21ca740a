package unnamed;

/** Protobuf's NewInstanceSchema under the merged code's name (InstanceSchema is one). */
public interface MapSchema {
}
