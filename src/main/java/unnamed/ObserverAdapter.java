package unnamed;

import androidx.lifecycle.Observer;

/** A LiveData observer that hands each value to a screen callback (kind 5). */
public final class ObserverAdapter implements Observer<Object> {
    public final ScreenCallback callback;
    public final int kind;

    public ObserverAdapter(ScreenCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        callback.accept(value);
    }
}
