/*
 * The task is built with everything it needs and, when run, hands its event to the persistence
 * manager, tagged with the session's id.
 */
package unnamed;

import android.util.Log;

/**
 * Task that logs a non-fatal event to persistence on the disk worker.
 */
public final class NonFatalEventTask implements Runnable {
    public final Persistence persistence;
    public final CrashEvent event;
    public final SessionData sessionData;
    /**
     * This flag is passed through unchanged to persistEvent.
     */
    public final boolean async;

    public NonFatalEventTask(Persistence persistence, CrashEvent event, SessionData sessionData, boolean async) {
        this.persistence = persistence;
        this.event = event;
        this.sessionData = sessionData;
        this.async = async;
    }

    @Override
    public final void run() {
        // Level 3 is Log.DEBUG, so the trace line appears only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
        }
        Persistence persistence = this.persistence;
        SessionData sessionData = this.sessionData;
        ((ReportManager) persistence.manager).persistEvent(this.event, sessionData.sessionId, this.async);
    }
}
