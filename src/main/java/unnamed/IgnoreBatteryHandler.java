package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtIgnoreBatteryOptimizations bridge: asks to ignore battery optimizations for this app (SettingsLauncher kind 1, through MainActivity's error toaster). */
public final class IgnoreBatteryHandler {
    public final ViewModelHandlers handlers;

    public IgnoreBatteryHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        Dispatcher.dispatch((Runnable) () -> new SettingsLauncher(activity.errorToaster(), 1).invoke());
    }
}
