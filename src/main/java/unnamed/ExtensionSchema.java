package unnamed;

/** Protobuf's ExtensionSchema under the merged code's name (ExtensionHandler is one). */
public interface ExtensionSchema {
}
