/*
 * Resolves a data store file under the app's files directory, and parses JSON text.
 */
package unnamed;

import android.content.Context;
import java.io.File;

/** DataStore's Context.dataStoreFile copy: files dir/datastore/name. */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static File resolveFile(Context context, String name) {
        // Uses the application context, so any context gives the same path: the name "s.pb" gives
        // filesDir/datastore/s.pb.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }

    /** Parses JSON text into JsonValue (objects as JsonObject). */
    public static JsonValue parse(String text) {
        return JsonValue.parse(text);
    }
}
