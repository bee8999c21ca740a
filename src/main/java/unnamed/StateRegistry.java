/*
 * Holds a saved-state registry's mutable fields: providers by key, flags for attachment,
 * restoration and whether saving is allowed, and the restored Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** AndroidX SavedStateRegistry's state (library copy for TypedHolder kind 10): owner, providers by key, restored bundle. */
public final class StateRegistry {
    public final LifecycleHost owner;
    public final Object lock = new Object();
    /**
     * LinkedHashMap, so iterating providers follows the order they were put in.
     */
    public final Map providers = new LinkedHashMap();
    public boolean attached;
    public boolean restored;
    public boolean allowingSave = true;
    public Bundle restoredState;

    public StateRegistry(LifecycleHost owner) {
        this.owner = owner;
    }

    public void attach() {
        attached = true;
    }
}
