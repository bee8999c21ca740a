/*
 * A plain Handler bound to the given looper that only stores an integer kind and changes no
 * message handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper (measurement's zzcx), picked by kind. */
public final class MainLooperHandler extends Handler {
    public final int kind;

    public MainLooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
