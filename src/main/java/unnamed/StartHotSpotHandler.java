package unnamed;

import android.content.Context;

/** The page's window.DtStartHotSpotService bridge (its execute calls are issue 21's: the web screen's bridges). */
public final class StartHotSpotHandler {
    public final Context context;
    public final NetworkService hotSpot;

    public StartHotSpotHandler(Context context, NetworkService hotSpot) {
        this.context = context;
        this.hotSpot = hotSpot;
    }
}
