package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetPingResult bridge: the status card's ping line (null before one is measured). */
public final class GetPingResultHandler {
    public final ViewModelHandlers handlers;

    public GetPingResultHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public String execute() {
        StatusUiState state = ((MainViewModel2) handlers.value).getMainViewModel().colorState.getValue();
        return state == null ? null : state.ping;
    }
}
