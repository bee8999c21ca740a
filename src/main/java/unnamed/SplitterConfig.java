/*
 * An immutable bundle of splitter options fixed at construction; no field can be reassigned, so a
 * different option needs a new instance.
 */
package unnamed;

/** A splitter's settings (Guava Splitter copy): strategy, trimmer, whether empty tokens are dropped, limit. */
public class SplitterConfig {
    public final Object strategy;
    public final Object trimmer;
    public final boolean omitEmpty;
    public final int limit;

    public SplitterConfig(Object strategy, Object trimmer, boolean omitEmpty, int limit) {
        this.strategy = strategy;
        this.trimmer = trimmer;
        this.omitEmpty = omitEmpty;
        this.limit = limit;
    }
}
