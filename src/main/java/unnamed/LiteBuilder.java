/*
 * Adds nothing to BuilderBase: the constructor only passes the message's default instance up, and
 * the type parameters tie each builder to its message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder base of UserIdMessage3: a BuilderBase under another name. */
public abstract class LiteBuilder<M extends GeneratedMessageLite<M, B>, B extends LiteBuilder<M, B>>
        extends BuilderBase<M, B> {
    protected LiteBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
