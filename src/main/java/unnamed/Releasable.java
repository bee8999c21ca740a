/*
 * A single-method contract: release hands this object back to its pool.
 */
package unnamed;

/** Glide Poolable copy: a pooled key handed back to its pool. */
public interface Releasable {
    void release();
}
