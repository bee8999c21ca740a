/*
 * Exposes one JavaScript-callable method that returns the text of the latest script entry held by
 * the view model's update checker, or null when there is none.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class LogJsBridge {
  public final ServiceHost host;

  public LogJsBridge(ServiceHost host) {
    this.host = host;
  }

  @JavascriptInterface
  public final String execute() {
    // The latest entry is read fresh on every call, so JavaScript sees updates without re-binding.
    ScriptEntry entry = (ScriptEntry) ((MainViewModel2) host.viewModel).updateChecker.latest.get();
    if (entry != null) {
      return entry.text;
    } else {
      return null;
    }
  }
}
