/*
 * Refreshes a primary provider and then a fallback provider, and returns the first current value
 * that lies in 0 to 1, or 1.0 if neither does.
 */
package unnamed

class FractionSource(
    val primary: Provider2,
    val fallback: Provider2
) {
    suspend fun runSequentially() {
        primary.refresh()
        fallback.refresh()
    }

    fun firstValidFraction(): Double {
        primary.currentValue()?.toDouble()?.let {
            if (it >= 0 && it  <= 1) {
                return it
            }
        }
        fallback.currentValue()?.toDouble()?.let {
            if (it >= 0 && it  <= 1) {
                return it
            }
        }
        return 1.0
    }
}
