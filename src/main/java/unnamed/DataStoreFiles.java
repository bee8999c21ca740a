/*
 * Maps a store name to its file under the app's files directory, e.g. name "settings" gives
 * <filesDir>/datastore/settings.
 */
package unnamed;

import android.content.Context;
import java.io.File;

/** DataStore's preferencesDataStoreFile copy: files dir/datastore/name. */
public final class DataStoreFiles {
    private DataStoreFiles() {
    }

    public static File forName(Context context, String name) {
        // Going through the application context means an Activity or Service context yields the
        // same path.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }
}
