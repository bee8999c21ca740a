/*
 * Subclass of AppHolder built from a context and options; ensureUsable delegates to the inherited
 * init.
 */
package unnamed;

import android.content.Context;

/** FirebaseApp (AppHolder) under Firebase Sessions' name; ensureUsable is its checkNotDeleted (init). */
public class AppInstance extends AppHolder {
    public AppInstance(Context context, AppHolder.Options options) {
        super(context, options);
    }

    public void ensureUsable() {
        init();
    }
}
