/*
 * Single-method interface: each increment() call raises the count by one.
 */
package unnamed;

/** Counts one more (a metric counter the merged wrapper of kind 0 keeps in an AtomicLong). */
public interface CountingTarget {
    void increment();
}
