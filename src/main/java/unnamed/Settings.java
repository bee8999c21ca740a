/*
 * A mutable holder of one expiry time in milliseconds that callers set and read directly.
 */
package unnamed;

/** Crashlytics settings as parsed: when the cached copy expires. */
public class Settings {
    public long expiresAtMillis;
}
