/*
 * Reads a required string field and turns missing values and wrong types into
 * IllegalArgumentException naming the key.
 */
package unnamed;

/** Field reads on parsed JSON objects. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The required string field [key]; a missing, null or non-string field throws. */
    public static String getString(JsonObject object, String key) {
        JsonValue value = object.content.get(key);
        // An absent key and an explicit JSON null are both reported as missing.
        if (value == null || value instanceof JsonNull) {
            throw new IllegalArgumentException("Missing string field: " + key);
        }
        try {
            return value.asString();
        } catch (IllegalArgumentException e) {
            // A number such as 42 lands here, and the original failure is kept as the cause.
            throw new IllegalArgumentException("Invalid string field: " + key, e);
        }
    }
}
