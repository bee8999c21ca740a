package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * ContextCompat.registerReceiver (androidx.core 1.9; the build's core is 1.6): the RECEIVER_EXPORTED (2) /
 * RECEIVER_NOT_EXPORTED (4) flags go to the platform from API 33, earlier platforms take the receiver without them.
 * The first commit's own copy is Preconditions3.registerReceiverCompat, which cannot compile yet.
 */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if ((flags & 2) == 0 && (flags & 4) == 0) {
            throw new IllegalArgumentException("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
        }
        if ((flags & 2) != 0 && (flags & 4) != 0) {
            throw new IllegalArgumentException("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
