package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Carries requests from the view models to the main screen, each as a one-time event: screen requests
 * (NavigationTarget, commands), the same commands for the dialogs, and the ads requests (CommandRelay).
 */
public final class UpdateScheduler {
    public final MutableLiveData<Object> dispatcher = new MutableLiveData<>();
    public final MutableLiveData<Object> dialogChannel = new MutableLiveData<>();
    public final MutableLiveData<Object> adsChannel = new MutableLiveData<>();

    public MutableLiveData<Object> getScreenChannel() {
        return dispatcher;
    }

    public static void schedule(MutableLiveData<Object> dispatcher, NavigationTarget target) {
        send(dispatcher, target);
    }

    public static void send(MutableLiveData<Object> channel, Object command) {
        StateValueKt.emit(channel, new ConsumableEvent<>(command));
    }
}
