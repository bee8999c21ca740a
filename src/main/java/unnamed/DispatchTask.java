/*
 * Runnable that carries a target and a value to apply later on the thread that runs it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Main-thread step: kind 1 sets the value on an observable. */
public final class DispatchTask implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public DispatchTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // MutableLiveData.setValue must run on the main thread, so this task must be posted there.
        if (kind == 1) {
            ((MutableLiveData<Object>) target).setValue(value);
            return;
        }
        // Any kind other than 1 fails loudly instead of doing nothing.
        throw new IllegalStateException("kind " + kind);
    }
}
