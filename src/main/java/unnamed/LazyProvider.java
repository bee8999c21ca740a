/*
 * get is synchronized, so concurrent first calls run source.get() only once; done, not a null
 * check, marks completion, so a null result is cached too.
 */
package unnamed;

/** Dagger's Lazy copy: asks its source once and keeps the value. */
public final class LazyProvider {
    private final ProviderSource source;
    private Object value;
    private boolean done;

    public LazyProvider(ProviderSource source) {
        this.source = source;
    }

    public synchronized Object get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
