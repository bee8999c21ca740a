/*
 * remove only cancels the handle, and a null handle is ignored.
 */
package unnamed

/**
 * Where a timer's ticks are scheduled, as TimeoutNotifier sees it (the container's per-call "host" of Dispatcher3
 * kind 16): removing a tick cancels it before it runs.
 */
class TickHost {
    fun remove(handle: TickHandle?) {
        handle?.cancel()
    }
}
