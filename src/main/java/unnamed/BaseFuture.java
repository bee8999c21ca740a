/*
 * Adds a public volatile state slot to Guava's AbstractFuture, so a write to it is seen by every
 * thread.
 */
package unnamed;

/** Base of the copied futures (Guava AbstractFuture): a state slot whose kind tells whether the future was cancelled. */
public abstract class BaseFuture extends com.google.common.util.concurrent.AbstractFuture {
    public volatile Object state;
}
