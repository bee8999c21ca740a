package unnamed;

import android.os.IInterface;

/** Binder handler of measurement events. */
public interface EventHandler extends IInterface {
}
