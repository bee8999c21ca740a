package unnamed;

import android.content.ServiceConnection;

/** A service connection ConnectionTracker binds without tracking. */
public interface UntrackedConnection extends ServiceConnection {
}
