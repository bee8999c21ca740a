/*
 * Holds one platform NetworkRequest, set once in the constructor and exposed as a final field,
 * next to a constant log tag.
 */
package unnamed;

import android.net.NetworkRequest;

/** A built network request (WorkManager's NetworkRequestCompat). */
public final class NetworkRequestHolder {
    public static final String TAG = "NetworkRequestCompat";
    public final NetworkRequest request;

    public NetworkRequestHolder(NetworkRequest request) {
        this.request = request;
    }
}
