/*
 * An immutable bundle of a service's parts, all set once in the constructor: flags, flag provider,
 * config, backend and instance provider. It has no logic of its own.
 */
package unnamed;

/** A service made of its flags, provider, config and backend (the parts a provider's get() puts together). */
public final class ComposedService {
    public final IndexedValue flags;
    public final Object flagProvider;
    public final Object config;
    public final Backend backend;
    public final InstanceProvider provider;

    public ComposedService(IndexedValue flags, Object flagProvider, Object config, Backend backend, InstanceProvider provider) {
        this.flags = flags;
        this.flagProvider = flagProvider;
        this.config = config;
        this.backend = backend;
        this.provider = provider;
    }
}
