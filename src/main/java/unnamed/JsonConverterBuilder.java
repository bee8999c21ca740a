/*
 * Defaults are HTML escaping on, no naming policy, and an empty mutable factory list that the
 * converter copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Gson GsonBuilder copy: the settings GsonHolder makes. */
public final class JsonConverterBuilder {
    public NamingPolicy namingPolicy;
    public boolean escapeHtml = true;
    public final List factories = new ArrayList();
}
