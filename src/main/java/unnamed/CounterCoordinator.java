/*
 * Keeps a kotlin Lazy, so the counter is built on the first read of its value and reused after
 * that.
 */
package unnamed;

import kotlin.Lazy;

/** DataStore MultiProcessCoordinator copy: the shared counter, made on first use. */
public final class CounterCoordinator {
    public final Lazy lazyCounter;

    public CounterCoordinator(Lazy lazyCounter) {
        this.lazyCounter = lazyCounter;
    }
}
