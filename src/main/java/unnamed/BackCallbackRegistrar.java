/*
 * Hands an implementer the platform dispatcher on which its back callbacks are then registered.
 */
package unnamed;

/** Takes the dispatcher that back callbacks are registered with. */
public interface BackCallbackRegistrar {
    void setOnBackInvokedDispatcher(android.window.OnBackInvokedDispatcher dispatcher);
}
