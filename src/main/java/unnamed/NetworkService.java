package unnamed;

import android.content.Context;
import android.content.Intent;

import com.core.hotspot.service.HotSpotService;

/** Starts and stops the hotspot proxy service (HotSpotService) for the hotspot bridges. */
public final class NetworkService {
    public final Context context;

    public NetworkService(Context context) {
        this.context = context.getApplicationContext();
    }

    public Intent serviceIntent() {
        return new Intent(context, HotSpotService.class);
    }
}
