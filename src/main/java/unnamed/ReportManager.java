/*
 * Single-method contract: store an event for a session id, with a flag named async.
 */
package unnamed;

/** Writes Crashlytics events of a session to disk. */
public interface ReportManager {
    void persistEvent(CrashEvent event, String sessionId, boolean async);
}
