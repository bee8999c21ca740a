/*
 * Wraps another serializer and reports a descriptor whose isNullable is always true. The
 * descriptor is an anonymous ChannelSet built once per wrapper and returned by every getDescriptor
 * call. The wrapped serializer stays reachable through the public field.
 */
package unnamed;

/** A serializer that also accepts null (kotlinx NullableSerializer): its descriptor says nullable. */
public final class NullableValueSerializer implements ValueSerializer {
    public final ValueSerializer serializer;
    private final ChannelSet descriptor;

    public NullableValueSerializer(ValueSerializer serializer) {
        this.serializer = serializer;
        this.descriptor = new ChannelSet() {
            @Override
            public boolean isNullable() {
                return true;
            }
        };
    }

    @Override
    public ChannelSet getDescriptor() {
        return descriptor;
    }
}
