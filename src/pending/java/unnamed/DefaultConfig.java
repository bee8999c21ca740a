package unnamed;

public abstract class DefaultConfig implements ConfigSource {
    /**
     * Shared default flag provider built with argument 5.
     */
    public static final FlagProvider defaultInstance = new FlagProvider(5);
}
