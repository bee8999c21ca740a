/*
 * Immutable pair of a fallback string and the entry list; the list reference is stored as given.
 */
package unnamed;

import java.util.List;

/** The CDN list a template is expanded against, and the value used when nothing matches. */
public final class CdnSettings {
    public final String fallback;
    public final List<CdnEntry> entries;

    public CdnSettings(String fallback, List<CdnEntry> entries) {
        this.fallback = fallback;
        this.entries = entries;
    }
}
