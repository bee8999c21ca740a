/*
 * Holds the controller's collaborators in untyped fields and keeps the current settings and the
 * pending settings task in AtomicReferences, so they can be read across threads.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Crashlytics' SettingsController state (library copy): parser, cache file, install id, current settings and task. */
public final class SettingsController {
    public Object parser;
    public Object cache;
    public Object idProvider;
    public Object context;
    public final AtomicReference settings = new AtomicReference();
    public final AtomicReference settingsTask = new AtomicReference();

    public static void logSettings(JSONObject json, String message) {
        // Checks the level first, so the JSON is turned into a string only when debug logging is
        // on for that tag; the message is written before the JSON.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString());
        }
    }
}
