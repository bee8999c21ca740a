/*
 * Base for message builders; the self-typed M and B let the runtime's builder return concrete
 * types, seeded from a default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Base of the messages' builders: the runtime's GeneratedMessageLite.Builder. */
public abstract class ProtoBuilder<M extends GeneratedMessageLite<M, B>, B extends ProtoBuilder<M, B>>
        extends GeneratedMessageLite.Builder<M, B> {
    protected ProtoBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
