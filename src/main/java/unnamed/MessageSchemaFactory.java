/*
 * Bundles a message's field table with the collaborator objects a schema needs. create is the only
 * way in, as the constructor is private, and it stores each argument as given with no checks.
 */
package unnamed;

/** Protobuf's MessageSchema copy: a schema built from a message's field table (MessageSchema.newSchema). */
public final class MessageSchemaFactory implements Schema {
    /**
     * Points at the same array as FieldLayout.intTable, not a copy, so a write through either name
     * shows in both.
     */
    public static final int[] checkedFields = FieldLayout.intTable;
    public final RawMessageInfo info;
    public final MapSchema instances;
    public final UnknownSchema lists;
    public final SchemaFactory unknownFields;
    public final ExtensionSchema extensions;
    public final FieldChecker maps;

    private MessageSchemaFactory(RawMessageInfo info, MapSchema instances, UnknownSchema lists,
            SchemaFactory unknownFields, ExtensionSchema extensions, FieldChecker maps) {
        this.info = info;
        this.instances = instances;
        this.lists = lists;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.maps = maps;
    }

    public static Schema create(RawMessageInfo info, MapSchema instances, UnknownSchema lists,
            SchemaFactory unknownFields, ExtensionSchema extensions, FieldChecker maps) {
        return new MessageSchemaFactory(info, instances, lists, unknownFields, extensions, maps);
    }
}
