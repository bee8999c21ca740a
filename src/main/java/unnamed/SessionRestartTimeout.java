/*
 * An immutable single-field holder whose value is set once at construction.
 */
package unnamed;

/** The session restart timeout a settings source gives, as a kotlin Duration value. */
public final class SessionRestartTimeout {
    public final long duration;

    public SessionRestartTimeout(long duration) {
        this.duration = duration;
    }
}
