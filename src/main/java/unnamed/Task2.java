package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A Play services Task copy: listeners added with their executors. */
public final class Task2 {
    private final List<Object[]> listeners = new ArrayList<>();

    public synchronized Task2 addOnCompleteListener(Executor executor, FirstResultListener listener) {
        listeners.add(new Object[]{executor, listener});
        return this;
    }
}
