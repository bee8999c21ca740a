/*
 * Forwards each LiveData value to exactly one of two targets, chosen by the constructor used.
 */
package unnamed;

import androidx.lifecycle.Observer;

/** A LiveData observer that hands each value to a screen callback (kind 5). */
public final class ObserverAdapter implements Observer<Object> {
    public final ScreenCallback callback;
    /** A dialog's handler (LinkDialogFragment's DialogStateHandler), when built with one instead. */
    public final ActionConsumer consumer;
    public final int kind;

    public ObserverAdapter(ScreenCallback callback, int kind) {
        this.callback = callback;
        this.consumer = null;
        this.kind = kind;
    }

    public ObserverAdapter(ActionConsumer consumer, int kind) {
        this.callback = null;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Each constructor sets one target and leaves the other null, so this check alone decides
        // where the value goes.
        if (callback != null) {
            callback.accept(value);
        } else {
            consumer.invoke(value);
        }
    }
}
