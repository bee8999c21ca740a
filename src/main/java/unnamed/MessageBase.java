/*
 * The final override maps the runtime's enum constant to DynamicMethodKind by name and forwards
 * both arguments unchanged, so subclasses implement only the DynamicMethodKind form.
 */
package unnamed;

/**
 * Base of the messages whose dynamicMethod takes the project's DynamicMethodKind (the runtime's
 * MethodToInvoke under another name, same constants): the runtime's call is passed on by name.
 */
public abstract class MessageBase<M extends MessageBase<M, B>, B extends BuilderBase<M, B>> extends ProtoBase<M, B> {

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // valueOf throws IllegalArgumentException if a name has no matching constant.
        return dynamicMethod(DynamicMethodKind.valueOf(method.name()), arg0, arg1);
    }

    protected abstract Object dynamicMethod(DynamicMethodKind method, Object arg0, Object arg1);
}
