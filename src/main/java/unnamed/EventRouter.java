/*
 * Holds the MMKV store it was given and one Dispatcher2 created per router. getDispatcher returns
 * that same instance every time.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The stored push notification (MMKV key "notification") and the observable the main screen shows it from. */
public final class EventRouter {
    public final MMKV storage;
    public final Dispatcher2 notifications = new Dispatcher2();

    public EventRouter(MMKV storage) {
        this.storage = storage;
    }

    /** The notifications observable, under the name EventDispatcher posts messages to. */
    public Dispatcher2 getDispatcher() {
        return notifications;
    }
}
