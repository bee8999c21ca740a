/*
 * Adapts gRPC's protobuf-lite marshaller for one message type to an Object-typed
 * PrototypeMarshaller, so Object-typed method descriptors can carry it. The constructor builds the
 * wrapped marshaller once, and every call passes straight through to it with only casts on the way
 * in and out.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor.PrototypeMarshaller;
import java.io.InputStream;

/** grpc-protobuf-lite's message marshaller (ProtoLiteUtils.marshaller) for the messages of one default instance. */
public class MessageMarshaller implements PrototypeMarshaller<Object> {
    private final PrototypeMarshaller<MessageLite> marshaller;

    @SuppressWarnings("unchecked")
    public MessageMarshaller(MessageLite defaultInstance) {
        this.marshaller = (PrototypeMarshaller<MessageLite>) io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(defaultInstance);
    }

    @Override
    public InputStream stream(Object value) {
        // The cast makes a value that is not a MessageLite fail here with ClassCastException
        // before any bytes are written.
        return marshaller.stream((MessageLite) value);
    }

    @Override
    public Object parse(InputStream stream) {
        return marshaller.parse(stream);
    }

    @Override
    public Object getMessagePrototype() {
        return marshaller.getMessagePrototype();
    }

    @Override
    public Class<Object> getMessageClass() {
        return (Class) marshaller.getMessageClass();
    }
}
