/*
 * Exposes one execute method to WebView JavaScript and passes each command string unchanged to the
 * command handler.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class ScriptBridge {
   public final CommandHandler handler;

   public ScriptBridge(CommandHandler handler) {
      this.handler = handler;
   }

   @JavascriptInterface
   public final void execute(String command) {
      this.handler.dispatchCommand(command);
   }
}
