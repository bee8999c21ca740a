/*
 * Names sit at even indexes, and each value sits at the next odd index.
 */
package unnamed;

import java.util.ArrayList;

/** OkHttp's Headers.Builder: header names and values, alternating. */
public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();
}
