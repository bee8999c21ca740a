/*
 * The constructor lowercases the name with Locale.ROOT, so keys compare without regard to case.
 * equals and hashCode both use that lowercased name, so the two stay consistent.
 */
package unnamed;

import java.util.Locale;

/** A gRPC metadata key (Metadata.Key). */
public final class HeaderKey {
    public final String name;

    public HeaderKey(String name) {
        this.name = name.toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeaderKey && ((HeaderKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
