/*
 * Both handlers are built once at class load, and full is decided by
 * ProtoRegistry.fullMessageClass as it reads at that moment.
 */
package unnamed;

/** The lite and full runtime's MapHandler (full is null when the full runtime is absent). */
public final class MapHandlers {
    public static final MapHandler lite = new MapHandler(true);
    public static final MapHandler full = ProtoRegistry.fullMessageClass == null ? null : new MapHandler(false);

    private MapHandlers() {
    }
}
