/*
 * Watches one path and passes the path of each reported event to every consumer in listeners. The
 * copy-on-write list lets consumers change while onEvent iterates.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerFileObserver extends FileObserver {

    public static final Object LOCK;
    public static final LinkedHashMap observersByPath;
    public final CopyOnWriteArrayList listeners;

    static {
        LOCK = new Object();
        observersByPath = new LinkedHashMap();
    }

    public ListenerFileObserver(String path) {
        // Mask 128 is FileObserver.MOVED_TO, so only moves into the watched path are reported.
        super(path, 128);
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final void onEvent(int event, String path) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ActionConsumer) it.next()).accept(path);
        }
    }
}
