/*
 * Sends events toward the main screen as one-time events. publish and schedule both wrap the value
 * in a new ConsumableEvent and pass it to StateValueKt.emit; they differ only in the value type
 * they accept. The channels are public final fields shared by every sender and observer.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Carries screen requests (NavigationTarget) from the view models to the main screen, each as a one-time event. */
public final class UpdateScheduler {
    public final MutableLiveData<Object> dispatcher = new MutableLiveData<>();
    /** The main screen's actions (ViewAction2) and page requests (PageRequest), each a one-time event. */
    public final Dispatcher2 actions = new Dispatcher2();
    public final MutableLiveData<Object> pages = new MutableLiveData<>();
    /** The screen actions under the name the log dialog observes them by. */
    public final Dispatcher2 status = actions;

    public static void publish(MutableLiveData<Object> channel, Object event) {
        StateValueKt.emit(channel, new ConsumableEvent<>(event));
    }

    public static void schedule(MutableLiveData<Object> dispatcher, NavigationTarget target) {
        StateValueKt.emit(dispatcher, new ConsumableEvent<>(target));
    }
}
