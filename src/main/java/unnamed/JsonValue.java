/*
 * Wraps Gson's parse tree. parse hands the text to Gson, and wrap converts the result recursively:
 * objects become JsonObject with wrapped fields, nulls become the shared JsonNull, and everything
 * else, arrays included, becomes a plain JsonValue whose children stay unwrapped.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;

/** A parsed JSON value (FlowUtils.parse); objects are JsonObject, null is JsonNull, the rest primitives. */
public class JsonValue {
    private final JsonElement element;

    JsonValue(JsonElement element) {
        this.element = element;
    }

    static JsonValue parse(String text) {
        return wrap(JsonParser.parseString(text));
    }

    private static JsonValue wrap(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (element.isJsonObject()) {
            // LinkedHashMap keeps the fields in source order.
            Map<String, JsonValue> content = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                content.put(entry.getKey(), wrap(entry.getValue()));
            }
            return new JsonObject(element, content);
        }
        return new JsonValue(element);
    }

    public JsonObject asObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        // Callers must know the value is an object, because anything else throws instead of
        // returning null.
        throw new IllegalArgumentException("Element is not a JsonObject: " + element);
    }

    /** The string content of a JSON string; any other value throws. */
    public String asString() {
        // Only real strings pass: the text "42" gives 42, while the number 42 or a boolean throws.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        throw new IllegalArgumentException("Element is not a JSON string: " + element);
    }
}
