/*
 * register forwards its four arguments unchanged to Preconditions3.registerReceiverCompat; the
 * private constructor prevents instances.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * ContextCompat.registerReceiver as AppLabels names it: the RECEIVER_EXPORTED (2) / RECEIVER_NOT_EXPORTED (4) rules are
 * the app's own copy, Preconditions3.registerReceiverCompat.
 */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // flags pass through exactly as given, with no defaulting here.
        Preconditions3.registerReceiverCompat(context, receiver, filter, flags);
    }
}
