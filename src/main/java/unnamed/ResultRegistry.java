/*
 * Registry state kept in public maps and lists: request code to key, key to callback holder,
 * launched keys, and results waiting either in a Bundle or a map.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** AndroidX ActivityResultRegistry copy: request codes to keys, keys to callbacks, and results kept for later. */
public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackHolder> keyToCallback = new HashMap<>();
    /**
     * An ArrayList, so insertion order is kept and duplicates are allowed.
     */
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        throw new UnsupportedOperationException("dispatchResult");
    }
}
