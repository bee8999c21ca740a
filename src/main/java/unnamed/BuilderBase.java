/*
 * Ties a message type to its builder type and passes the message's default instance up to
 * ProtoBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder base of the MessageBase messages (and of ListAppConfigRequest): a ProtoBuilder. */
public abstract class BuilderBase<M extends GeneratedMessageLite<M, B>, B extends BuilderBase<M, B>>
        extends ProtoBuilder<M, B> {
    protected BuilderBase(M defaultInstance) {
        super(defaultInstance);
    }
}
