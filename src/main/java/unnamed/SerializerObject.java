/*
 * A singleton whose descriptor is built once, with the name kotlin.Unit, and returned by every
 * getDescriptor call.
 */
package unnamed;

/** The shared serializer. */
public final class SerializerObject implements ValueSerializer {
    public static final SerializerObject INSTANCE = new SerializerObject();

    private final GeneratedDescriptor descriptor = new GeneratedDescriptor("kotlin.Unit", null, 0);

    @Override
    public ChannelSet getDescriptor() {
        return descriptor;
    }
}
