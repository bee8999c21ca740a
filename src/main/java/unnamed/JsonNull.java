/*
 * One shared instance that wraps Gson's JsonNull; the private constructor blocks other instances.
 */
package unnamed;

/** JSON null. */
public final class JsonNull extends JsonValue {
    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
        super(com.google.gson.JsonNull.INSTANCE);
    }
}
