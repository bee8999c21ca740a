/*
 * Bundles a message's descriptor info with the handlers for its instances, repeated fields,
 * unknown fields, extensions and map fields, giving one schema object.
 */
package unnamed;

/** Protobuf's MessageSchema copy: a schema built from a message's field table. */
public final class FieldLayout implements MessageLayout {
    /**
     * A shared zero-length table, so it holds no elements that could be altered.
     */
    public static final int[] intTable = new int[0];

    public final MessageDescriptorInfo info;
    public final InstanceSchema instances;
    public final ListHandler lists;
    public final UnknownFieldsHandler unknownFields;
    public final ExtensionHandler extensions;
    public final MapHandler maps;

    private FieldLayout(MessageDescriptorInfo info, InstanceSchema instances, ListHandler lists,
            UnknownFieldsHandler unknownFields, ExtensionHandler extensions, MapHandler maps) {
        this.info = info;
        this.instances = instances;
        this.lists = lists;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.maps = maps;
    }

    /**
     * The only way to build one, since the constructor is private. It stores the given parts as
     * they are and does no checking.
     */
    public static FieldLayout create(MessageDescriptorInfo info, InstanceSchema instances, ListHandler lists,
            UnknownFieldsHandler unknownFields, ExtensionHandler extensions, MapHandler maps) {
        return new FieldLayout(info, instances, lists, unknownFields, extensions, maps);
    }
}
