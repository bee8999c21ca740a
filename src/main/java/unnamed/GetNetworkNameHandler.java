package unnamed;

import android.webkit.JavascriptInterface;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** The page's window.DtGetNetworkName bridge: execute() gives the kind of the active network: "WIFI", "MOBILE" or "ETHERNET"; null with none of them. */
public final class GetNetworkNameHandler {
    public final ViewModelHandlers handlers;

    public GetNetworkNameHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }

    @JavascriptInterface
    public final String execute() {
        ConnectivityManager manager = (ConnectivityManager) ((MainViewModel2) handlers.value).getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return null;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ETHERNET" : null;
    }
}
