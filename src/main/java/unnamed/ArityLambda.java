/*
 * Base for one-argument functions carrying an arity number; invoke forwards to map, which
 * subclasses implement.
 */
package unnamed;

/** A lambda with an arity (kotlin's Lambda): invoking it maps its one argument. */
public abstract class ArityLambda implements ActionConsumer {
    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    public abstract Object map(Object value);

    @Override
    public Object invoke(Object value) {
        return map(value);
    }
}
