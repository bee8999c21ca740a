/*
 * A runnable that carries a kind and two payload objects. When run, it treats first as a list of
 * ConstraintListener and second as an ObservableValue, and passes the value's currentValue to each
 * listener in list order.
 */
package unnamed;

/** Runnable of several kinds; kind 6 hands an ObservableValue's current value to each listener in the list. */
public final class Notifier implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public Notifier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Case 6 falls through into default, so every kind takes this path.
        switch (kind) {
            case 6:
            default: {
                ObservableValue owner = (ObservableValue) second;
                for (Object listener : (java.util.List) first) {
                    ((ConstraintListener) listener).onConstraintChanged(owner.currentValue);
                }
            }
        }
    }
}
