package unnamed;

/** Protobuf's ListFieldSchema under the merged code's name (ListHandler is one). */
public interface UnknownSchema {
}
