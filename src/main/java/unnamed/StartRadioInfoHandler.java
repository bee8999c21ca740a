package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.presentation.ui.MainActivity;

/** The page's window.DtStartRadioInfoActivity bridge: opens the radio info screen (SettingsLauncher kind 2, through MainActivity's error toaster). */
public final class StartRadioInfoHandler {
    public final ViewModelHandlers handlers;

    public StartRadioInfoHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public void execute() {
        MainActivity activity = (MainActivity) handlers.value;
        Dispatcher.dispatch((Runnable) () -> new SettingsLauncher(activity.errorToaster(), 2).invoke());
    }
}
