package unnamed;

import android.os.IInterface;

/** Binder listener of measurement events. */
public interface ListenerCallback extends IInterface {
}
