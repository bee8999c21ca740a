/*
 * Holds a Context and exposes two native methods that take a string: one returns a JSONArray and
 * the other a JSONObject. The static block calls App.registerNativesForClass when the class is
 * first initialized, which is before any native call can run.
 */
package unnamed;

import android.content.Context;

import app0.App;
import app0.hidden.Hidden0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonBridge {

    public final Context context;

    static {
        App.registerNativesForClass(8, JsonBridge.class);
        Hidden0.special_clinit_8_30(JsonBridge.class);
    }

    public JsonBridge(Context context) {
        this.context = context;
    }

    public final native JSONArray a(String input);

    public final native JSONObject b(String input);
}
