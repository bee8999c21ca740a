/*
 * get() forwards to value(), so overriding value() serves both reads; an implementer that
 * overrides neither throws from both.
 */
package unnamed;

/** Gives a value on request: value() for measurement flags, get() for other holders. */
public interface ValueProvider {
    default Object value() {
        throw new UnsupportedOperationException("value");
    }

    default Object get() {
        return value();
    }
}
