/*
 * Immutable value record filled once by its constructor; all five fields are final, so one
 * instance can be shared freely.
 */
package unnamed;

/** The wrapper's default settings record (kind, two flags, two limits). */
public final class DefaultSettings {
    public final int kind;
    public final boolean first;
    public final boolean second;
    public final int min;
    public final int max;

    public DefaultSettings(int kind, boolean first, boolean second, int min, int max) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.min = min;
        this.max = max;
    }
}
