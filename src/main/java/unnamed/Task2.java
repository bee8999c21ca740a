/*
 * Keeps a list of executor and listener pairs under the object's own lock. Separately, it has
 * public fields that callers set directly or fill through the four-argument constructor.
 * addOnCompleteListener stores each pair as a two-element array and returns this, so calls can
 * chain. Each field group is independent, and whatever a caller or constructor leaves unset stays
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A Play services Task copy: listeners added with their executors. */
public final class Task2 {
    /**
     * Each entry is {executor, listener}, in the order added. The list is changed only inside the
     * synchronized addOnCompleteListener.
     */
    private final List<Object[]> listeners = new ArrayList<>();

    /** FirebaseUtils.createDataStore's DataStoreImpl under this name: its storage, start-up tasks, corruption handler and scope. */
    public Object storage;
    public List initTasks;
    public CallbackHolder corruptionHandler;
    public ScopeContext scope;

    /** OkHttp's Task under this name: its name, its queue (a task context) and one run (the delay to the next). */
    public String name;
    public TaskContext context;

    public long runOnce() {
        throw new UnsupportedOperationException("runOnce");
    }

    public Task2() {
    }

    /**
     * Fills only the storage group, so name and context stay null.
     */
    public Task2(StorageBackend storage, List initTasks, CallbackHolder corruptionHandler, ScopeContext scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    public synchronized Task2 addOnCompleteListener(Executor executor, FirstResultListener listener) {
        listeners.add(new Object[]{executor, listener});
        return this;
    }
}
