/*
 * Routes a location status outcome to its listener and declares the balancer-helper callbacks a
 * subclass must supply. deliverStatus checks the status first, so each status leads to exactly one
 * listener call.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Callbacks of the location and load-balancing code. deliverStatus hands a location status callback's
 * outcome to its listener: the location on success, else an ApiException with the status. As grpc's
 * LoadBalancer.Helper (a BalancerHelper) it takes a balancer's state and picker, gives its logger and refreshes the
 * name resolution.
 */
public abstract class LocationCallbacks implements BalancerHelper {
    public abstract void updateState(ChannelState state, SubchannelPicker picker);

    public abstract BaseLogger getLogger();

    public abstract void refresh();

    public static void deliverStatus(Status status, Location location, LocationStatusListener listener) {
        // A failed status never reaches setResult; the status itself travels inside the
        // ApiException.
        if (status.isSuccess()) {
            listener.setResult(location);
        } else {
            listener.setException(new ApiException(status));
        }
    }
}
