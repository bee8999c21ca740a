/*
 * A single shared empty instance; the private constructor keeps DEFAULT the only one.
 */
package unnamed;

/** The default settings a session helper's holder (TypedHolder kind 27) starts from. */
public final class SessionDefaults {
    public static final SessionDefaults DEFAULT = new SessionDefaults();

    private SessionDefaults() {
    }
}
