/*
 * Pairs a SharedPreferences instance with a key set; only prefs is null-checked.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPrefsSource {
    public final SharedPreferences prefs;
    public final Set keys;

    public SharedPrefsSource(SharedPreferences prefs, Set keys) {
        prefs.getClass();
        this.prefs = prefs;
        this.keys = keys;
    }
}
