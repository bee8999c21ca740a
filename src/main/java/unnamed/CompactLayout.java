/*
 * An immutable schema record holding the unknown-field handler, extension handler and prototype it
 * was built from; it adds no behaviour of its own.
 */
package unnamed;

/** Protobuf's MessageSetSchema copy: a schema built from the default instance. */
public final class CompactLayout implements MessageLayout {
    public final UnknownFieldsHandler unknownFields;
    public final ExtensionHandler extensions;
    public final MessagePrototype prototype;

    public CompactLayout(UnknownFieldsHandler unknownFields, ExtensionHandler extensions, MessagePrototype prototype) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.prototype = prototype;
    }
}
