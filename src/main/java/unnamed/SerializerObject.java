package unnamed;

/** The shared serializer. */
public final class SerializerObject implements ValueSerializer {
    public static final SerializerObject INSTANCE = new SerializerObject();
}
