/*
 * Holds a value and a list, and turns a settings JSON object into a Settings with an expiry time.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One held value, under the name several library copies share: Crashlytics' settings parser (parseSettings), gRPC's
 * insight builder (items), OkHttp's request headers.
 */
public final class GenericHolder {
    public final Object value;
    public final ArrayList<Object> items = new ArrayList<>();

    public GenericHolder(Object value) {
        this.value = value;
    }

    /** expires_at when the JSON has it, else now plus cache_duration seconds (default one hour). */
    public Settings parseSettings(JSONObject json) {
        Settings settings = new Settings();
        // Example: with no expires_at and a cache_duration of 60, the expiry is now plus 60000 ms.
        // The 1000L makes the multiplication use long, so large durations cannot overflow int.
        settings.expiresAtMillis = json.has("expires_at") ? json.optLong("expires_at")
            : System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L;
        return settings;
    }
}
