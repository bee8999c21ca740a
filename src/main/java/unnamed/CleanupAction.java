/*
 * Undoes a registration when performed: kind 0 removes a pending callback from a handler, and any
 * other kind detaches a file listener from the observer kept for a path, stopping that observer
 * once no listeners remain.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CleanupAction implements Action2 {
    public final Object target;
    public final int kind;
    public final Object payload;

    public CleanupAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void perform() {
        switch (this.kind) {
            case 0:
                ((HandlerHandle) this.target).handler.removeCallbacks((PendingCallback) this.payload);
                return;
            default:
                // The shared lock keeps lookup, removal and map cleanup atomic against other
                // threads; dropping the emptied observer from the map means a later registration
                // for that path needs a new one.
                synchronized (ListenerFileObserver.LOCK) {
                    String str = (String) this.target;
                    FileListener listenerFileObserver = (FileListener) this.payload;
                    LinkedHashMap linkedHashMap = ListenerFileObserver.observersByPath;
                    ListenerFileObserver observer = (ListenerFileObserver) linkedHashMap.get(str);
                    if (observer != null) {
                        observer.listeners.remove(listenerFileObserver);
                        if (observer.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            observer.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
