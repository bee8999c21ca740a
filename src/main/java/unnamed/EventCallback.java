package unnamed;

import android.os.IInterface;

/** Binder callback told when a logged event was handled. */
public interface EventCallback extends IInterface {
}
