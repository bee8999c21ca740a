/*
 * Records only the pool kind given at construction.
 */
package unnamed;

/** Glide's ArrayPool copy, picked by kind. */
public class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
