/*
 * Immutable record of three strings: matching compares either id or name, and value is what gets
 * substituted.
 */
package unnamed;

/** One CDN of the config: its id, its name and the host/value placed into templates. */
public final class CdnEntry {
    public final String id;
    public final String name;
    public final String value;

    public CdnEntry(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
