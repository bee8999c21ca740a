package unnamed;

/** A generated serializer of a structure: its descriptor, element serializers and both directions. */
public interface GeneratedSerializer extends KSerializer, ValueSerializer {
    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);

    KSerializer[] childSerializers();

    ChannelSet getDescriptor();
}
