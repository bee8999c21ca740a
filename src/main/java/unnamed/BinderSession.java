/*
 * Passes the binder, string and int unchanged to BinderHolder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderHolder implements BinderInterface {
    public BinderSession(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
