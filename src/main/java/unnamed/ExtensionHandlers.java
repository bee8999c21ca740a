/*
 * Two shared handlers built once at class load; full stays null unless
 * ProtoRegistry.fullMessageClass is set.
 */
package unnamed;

/** The lite and full runtime's ExtensionHandler (full is null when the full runtime is absent). */
public final class ExtensionHandlers {
    public static final ExtensionHandler lite = new ExtensionHandler(true);
    public static final ExtensionHandler full = ProtoRegistry.fullMessageClass == null ? null : new ExtensionHandler(false);

    private ExtensionHandlers() {
    }
}
