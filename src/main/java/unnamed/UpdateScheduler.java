package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Carries screen requests (NavigationTarget) from the view models to the main screen, each as a one-time event. */
public final class UpdateScheduler {
    public final MutableLiveData<Object> dispatcher = new MutableLiveData<>();

    public static void schedule(MutableLiveData<Object> dispatcher, NavigationTarget target) {
        StateValueKt.emit(dispatcher, new ConsumableEvent<>(target));
    }
}
