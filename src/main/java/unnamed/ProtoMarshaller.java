/*
 * Adds nothing to MessageMarshaller: its only constructor passes the default message instance
 * straight to the superclass.
 */
package unnamed;

import com.google.protobuf.MessageLite;

/** MessageMarshaller under the name ConfigServiceGrpc gives it. */
public final class ProtoMarshaller extends MessageMarshaller {
    public ProtoMarshaller(MessageLite defaultInstance) {
        super(defaultInstance);
    }
}
