/*
 * Base for a value that subclasses compute and publish through setValue. Changes are guarded by
 * lock, and each real change is announced to a snapshot of the registered listeners through the
 * config's task executor.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableValue {

    public final ConfigHolder3 config;

    public final Context appContext;

    public final Object lock;

    public final LinkedHashSet listeners;

    public Object currentValue;

    public abstract Object computeValue();

    public abstract void onFirstListener();

    public abstract void onLastListener();

    public ObservableValue(Context context, ConfigHolder3 config) {
        this.config = config;
        // Keeps the application context rather than the context passed in.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void setValue(Object value) {
        synchronized (lock) {
            Object old = currentValue;
            // A null current value always counts as a change, so the first call notifies even when
            // value is null; equal values are ignored.
            if (old == null || !old.equals(value)) {
                currentValue = value;
                // Listeners are copied while the lock is held, so the notifier works on a fixed
                // list; the cast throws ClassCastException if taskExecutor is of another type.
                List listenersCopy = CollectionUtils.toList(listeners);
                MainThreadExecutor executor = (MainThreadExecutor) config.taskExecutor;
                Runnable task = new Notifier(6, listenersCopy, this);
                executor.execute(task);
                return;
            }
        }
    }
}
