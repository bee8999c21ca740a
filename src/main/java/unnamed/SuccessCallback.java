/*
 * One Runnable stands in for three small actions. The int kind, fixed at construction, picks the
 * action, and the two untyped operands mean different things for each kind. run() casts the
 * operands for its kind and acts on them. dispose() and onSuccess() only call run(), so the same
 * object can serve as a cancel handle or as a completion callback. The constructor takes any kind,
 * so a bad kind shows up only when the step runs.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * One step of TypedHolder's observable value (kind 15), picked by kind: 1 tells each listener of a list the new
 * value, 2 removes a listener from the holder (the cancel of addListener), 3 tells one listener the current value.
 */
public final class SuccessCallback implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SuccessCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // For kind 1, first must be a List whose elements are ActionConsumers, and each
                // one gets the same second value in list order.
                for (Object listener : (List) first) {
                    ((ActionConsumer) listener).invoke(second);
                }
                break;
            case 2:
                TypedHolder holder = (TypedHolder) first;
                // The lock is the holder object itself. The payload is cast to LinkedHashSet, so a
                // holder with any other payload type throws ClassCastException here.
                synchronized (holder) {
                    ((LinkedHashSet) holder.payload).remove(second);
                }
                break;
            case 3:
                ((ActionConsumer) first).invoke(second);
                break;
            default:
                // Reached only when run() executes, because the constructor never checks kind.
                throw new IllegalStateException("No step of kind " + kind);
        }
    }

    /** Ends a subscription: runs the step (kind 2 removes the listener). */
    public void dispose() {
        run();
    }

    /** The success callback of a proxied callback interface (CallbackHandler) runs the step. */
    public void onSuccess() {
        run();
    }
}
