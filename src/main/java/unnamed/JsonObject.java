/*
 * Keeps the Gson element plus its wrapped children by name. Only this package can build one, as
 * JsonValue.wrap does.
 */
package unnamed;

import com.google.gson.JsonElement;
import java.util.Map;

/** A parsed JSON object: its fields by name. */
public final class JsonObject extends JsonValue {
    public final Map<String, JsonValue> content;

    JsonObject(JsonElement element, Map<String, JsonValue> content) {
        super(element);
        this.content = content;
    }
}
