/*
 * Adapts a LiveData observer to an ActionConsumer, forwarding every changed value, null included,
 * to invoke and discarding its result.
 */
package unnamed;

import androidx.lifecycle.Observer;

/** An androidx Observer handing each value to the log dialog's callback. */
public final class LogObserverAdapter implements Observer<Object> {
    public final ActionConsumer callback;
    public final int kind;

    public LogObserverAdapter(ActionConsumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
