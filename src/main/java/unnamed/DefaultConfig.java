package unnamed;

public abstract class DefaultConfig implements ConfigSource {
    /**
     * Shared default flag provider built with argument 5.
     */
    public static final FlagProvider defaultInstance = new FlagProvider(5);

    /** The shared config (TypedHolder's composed service reads it). */
    public static final DefaultConfig INSTANCE = new DefaultConfig() {
    };
}
