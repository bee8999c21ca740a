/*
 * Encodes a ClientEvent by writing its payload under a single messagingClientEvent field. That
 * field's key carries a map, built once in the static block, from ProtoFieldAnnotation to a
 * ClassEncoder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventEncoder implements ValueEncoder {
    
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldKey DESCRIPTOR;

    static {
        HashMap map = CommonHelpers.newClassMap(ProtoFieldAnnotation.class, new ClassEncoder(1));
        DESCRIPTOR = new FieldKey("messagingClientEvent", CommonHelpers.wrap(map));
    }

    @Override
    public final void encode(Object event, Object context) throws IOException {
        ((EncoderContext) context).add(DESCRIPTOR, ((ClientEvent) event).payload);
    }
}
