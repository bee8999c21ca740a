/*
 * Decides for each provider whether it can be used and what rank it gets.
 */
package unnamed

/** Picks which providers are usable and ranks them. */
interface Filter {
    fun isSupported(provider: Any?): Boolean
    fun priority(provider: Any?): Int
}
