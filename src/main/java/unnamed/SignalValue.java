/*
 * An immutable tag holding only its name; since no equals is defined, signals compare by identity.
 */
package unnamed;

/** A control-flow signal of the expression evaluator (continue, break, return). */
public final class SignalValue {
    public final String name;

    public SignalValue(String name) {
        this.name = name;
    }
}
