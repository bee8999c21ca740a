package unnamed;

import android.webkit.JavascriptInterface;

/** The page's window.DtGetLocalIP bridge: the status card's local IP line (null before one is measured). */
public final class GetLocalIpHandler {
    public final ViewModelHandlers handlers;

    public GetLocalIpHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public String execute() {
        StatusUiState state = ((MainViewModel2) handlers.value).getMainViewModel().colorState.getValue();
        return state == null ? null : state.localIp;
    }
}
