package unnamed;

/** Protobuf's MapFieldSchema under the merged code's name (MapHandler is one). */
public interface FieldChecker {
}
