/*
 * Both handlers are created once, at class load; full depends on ProtoRegistry.fullMessageClass at
 * that moment, so callers must check it for null.
 */
package unnamed;

/** The lite and full runtime's ListHandler (full is null when the full runtime is absent). */
public final class ListHandlers {
    public static final ListHandler lite = new ListHandler(true);
    public static final ListHandler full = ProtoRegistry.fullMessageClass == null ? null : new ListHandler(false);

    private ListHandlers() {
    }
}
