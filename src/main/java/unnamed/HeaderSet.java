/*
 * Keeps key-value pairs as two-element arrays in insertion order, so a key may repeat. get scans
 * every entry and keeps the last match, and discardAll drops every match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** gRPC Metadata: keys with values in order; get gives the last value of a key. */
public final class HeaderSet {
    private final List<Object[]> entries = new ArrayList<>();

    public void put(HeaderKey key, Object value) {
        entries.add(new Object[] {key, value});
    }

    public Object get(HeaderKey key) {
        // The result stays null when nothing matches, so a missing key and a stored null look the
        // same.
        Object value = null;
        for (Object[] entry : entries) {
            if (entry[0].equals(key)) {
                value = entry[1];
            }
        }
        return value;
    }

    public void discardAll(HeaderKey key) {
        entries.removeIf(entry -> entry[0].equals(key));
    }
}
