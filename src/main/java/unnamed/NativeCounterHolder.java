/*
 * Holds a native handle as a long, with one NativeSharedCounter shared by every instance through a
 * static field.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class NativeCounterHolder {
    public static final NativeSharedCounter counter = new NativeSharedCounter();
    public final long handle;

    public NativeCounterHolder(long handle) {
        this.handle = handle;
    }
}
