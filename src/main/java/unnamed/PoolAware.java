/*
 * Lets a component receive the ArrayBufferPool it draws buffers from.
 */
package unnamed;

/** Takes the array pool it may draw buffers from. */
public interface PoolAware {
    void attachPool(ArrayBufferPool pool);
}
