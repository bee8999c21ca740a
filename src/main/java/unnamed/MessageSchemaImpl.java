/*
 * Keeps the unknown-field factory, extension schema and default instance a schema works from; all
 * three are final and set once, with no null checks.
 */
package unnamed;

/** Protobuf's MessageSetSchema copy: a schema built from the default instance. */
public final class MessageSchemaImpl implements Schema {
    public final SchemaFactory unknownFields;
    public final ExtensionSchema extensions;
    public final MessagePrototype defaultInstance;

    public MessageSchemaImpl(SchemaFactory unknownFields, ExtensionSchema extensions, MessagePrototype defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }
}
