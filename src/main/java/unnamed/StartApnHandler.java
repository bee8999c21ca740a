package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtStartApnActivity bridge: opens the APN settings (SettingsLauncher kind 4, through MainActivity's error toaster). */
public final class StartApnHandler {
    public final ViewModelHandlers handlers;

    public StartApnHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        Dispatcher.dispatch((Runnable) () -> new SettingsLauncher(activity.errorToaster(), 4).invoke());
    }
}
