/*
 * Reads the pool size once, at class load, from the system property
 * kotlinx.serialization.json.pool.size, and falls back to 2097152 when the property is unset or
 * not an integer.
 */
package unnamed;

public abstract class JsonPool {
    public static final int POOL_SIZE;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // Throws on a missing property; the catch below turns that into a failure, and the
            // failure leads to the default.
            property.getClass();
            result = StringParsing.toIntOrNull(property);
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // Both a caught failure and a non-numeric string end up as null here.
        Integer num = (Integer) (result instanceof ResultFailure ? null : result);
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
