/*
 * Wraps a Koin container and resolves instances by class through it, so callers never use Koin
 * directly.
 */
package unnamed;

/** The container scope view models are made from (Koin's root scope). */
public final class InjectionScope {
    private final Koin koin;

    public InjectionScope(Koin koin) {
        this.koin = koin;
    }

    public <T> T get(Class<T> type) {
        return koin.get(type);
    }
}
