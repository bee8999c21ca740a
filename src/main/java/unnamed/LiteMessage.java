package unnamed;

/** Base of UserIdMessage and UserIdMessage3: a MessageBase under another name. */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends BuilderBase<M, B>> extends MessageBase<M, B> {
}
