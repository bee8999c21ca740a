/*
 * Stateless singleton whose private constructor keeps INSTANCE the only object, so identity
 * comparison works.
 */
package unnamed;

/** The shared instance TypedFactory.get hands out for its other variants. */
public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}
