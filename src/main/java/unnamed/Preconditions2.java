/*
 * Returns the value unchanged when non-null; otherwise throws NullPointerException whose message
 * is the given name.
 */
package unnamed;

/** Protobuf's Internal.checkNotNull copy: a null value fails naming it. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static Object checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
