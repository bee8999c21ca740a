/*
 * Immutable string wrapper; equals is not overridden, so comparison is by identity.
 */
package unnamed;

/** A string value of the expression evaluator. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
