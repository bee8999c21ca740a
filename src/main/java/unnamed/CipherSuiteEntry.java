/*
 * A cipher suite named by its Java name, plus one static insertion-ordered byName map shared by
 * every instance for lookups by name.
 */
package unnamed;

import java.util.LinkedHashMap;

/** OkHttp's CipherSuite copy: a suite by its Java name, and the known suites by name. */
public final class CipherSuiteEntry {
    public static final LinkedHashMap byName = new LinkedHashMap();
    public final String javaName;

    public CipherSuiteEntry(String javaName) {
        this.javaName = javaName;
    }
}
