/*
 * A synchronized pool of byte arrays: get lends the first free array that is at least as long as
 * asked, or else allocates one, and put hands an array back for reuse.
 */
package unnamed;

import java.util.ArrayDeque;

/** Glide's ArrayPool copy: lends byte arrays of at least the asked size and takes them back. */
public final class ByteArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized Object get(int size, Class type) {
        for (byte[] array : free) {
            if (array.length >= size) {
                // Removing inside the for-each loop works only because the method returns right
                // after.
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        free.push((byte[]) array);
    }
}
