/*
 * Key pool whose recycle returns a key to the bounded queue of its base class.
 */
package unnamed;

/** Glide key pool copy for array keys. */
public final class ArrayKeyPool extends ArrayPool {
    public void recycle(Releasable key) {
        put(key);
    }
}
