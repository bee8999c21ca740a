/*
 * Holds a reference to the cache file in an untyped, mutable public field.
 */
package unnamed;

/** Crashlytics' cached-settings file. */
public final class SettingsCache {
    public Object file;
}
