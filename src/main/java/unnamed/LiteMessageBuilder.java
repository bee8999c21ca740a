/*
 * Adds no behaviour: the constructor passes the default instance to BuilderBase, and the
 * self-referencing type parameters keep message and builder types matched.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder base of UserIdMessage: a BuilderBase under another name. */
public abstract class LiteMessageBuilder<M extends GeneratedMessageLite<M, B>, B extends LiteMessageBuilder<M, B>>
        extends BuilderBase<M, B> {
    protected LiteMessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
