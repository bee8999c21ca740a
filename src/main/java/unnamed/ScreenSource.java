/*
 * Exposes a screen's config state and handler state through two getters.
 */
package unnamed;

public interface ScreenSource {
   ConfigState getConfig();

   HandlerState getHandler();
}
