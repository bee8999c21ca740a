/*
 * Base receiver holding process-wide statics: a SparseArray cache and a request-id counter
 * starting at 1, shared by every subclass.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

abstract public class SparseReceiver extends BroadcastReceiver {
    public static final SparseArray receiverCache = new SparseArray();

    public static int nextRequestId = 1;
}
