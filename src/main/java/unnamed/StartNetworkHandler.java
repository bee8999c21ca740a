package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtStartNetworkActivity bridge: opens the mobile network (data roaming) settings (SettingsLauncher kind 0, through MainActivity's error toaster). */
public final class StartNetworkHandler {
    public final ViewModelHandlers handlers;

    public StartNetworkHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        Dispatcher.dispatch((Runnable) () -> new SettingsLauncher(activity.errorToaster(), 0).invoke());
    }
}
