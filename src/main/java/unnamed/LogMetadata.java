/*
 * findValue can't tell a missing key from a null value.
 */
package unnamed;

/** Key/value metadata of a log statement. */
public class LogMetadata {
    public final java.util.Map values = new java.util.HashMap();

    public Object findValue(Object key) {
        return values.get(key);
    }
}
