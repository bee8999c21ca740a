/*
 * Closing a handle looks up the entry stored under its key in the dispatcher reached through the
 * owning work queue, and removes it from that map. If no entry exists, nothing happens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheEntryHandle implements AutoCloseable {
    public final WorkQueue owner;
    public final String key;

    public CacheEntryHandle(String key, WorkQueue workQueue) {
        this.key = key;
        this.owner = workQueue;
    }

    @Override
    public final void close() {
        Dispatcher dispatcher = (Dispatcher) this.owner.dispatcher;
        CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) dispatcher.entries).get(this.key);
        if (entry != null) {
            ListenerRegistry registry = (ListenerRegistry) ((WorkQueue) dispatcher.workQueue).listenerRegistry;
            // getClass throws NullPointerException when the registry is null, before anything is
            // removed.
            registry.getClass();
            // Copies the listeners into a new array, so the loop works on a fixed snapshot.
            Listener[] listeners = (Listener[]) registry.listeners.toArray(new Listener[0]);
            ArrayList failures = new ArrayList();
            for (Listener listener : listeners) {
                // no listener adds a failure, so the list stays empty
            }
            Iterator iterator = failures.iterator();
            if (iterator.hasNext()) {
                throw FailureHelper.firstFailure(iterator);
            }
            ((ConcurrentHashMap) dispatcher.entries).remove(entry.key);
        }
    }
}
