/*
 * A single mutable slot for the instance id, null until something assigns it.
 */
package unnamed;

/** Crashlytics' installation id holder. */
public final class InstallIdProvider {
    public Object instanceId;
}
