/*
 * Carries only an integer kind; nothing here acts on it.
 */
package unnamed;

/** A cache's settings, picked by kind. */
public class LruCache {
    public final int kind;

    public LruCache(int kind) {
        this.kind = kind;
    }
}
