/*
 * Loads through a RetryingSource and packs the outcome with an attempt count. The count moves to
 * the source's next attempt only when retryFlag is set. Mode 0 pairs a load result, or a LoadError
 * wrapping the thrown error, with the flag. Other modes pair the latest value with its hash, which
 * is 0 for null.
 */
package unnamed

class SuspendRetryAction(val owner: RetryingSource, val attempt: Int, val mode: Int) {

    suspend fun invoke(retryFlag: Boolean): Any? {
        var count = attempt
        if (this.mode == 0) {
            val state: LoadState = try {
                RetryingSource.load(owner, retryFlag) as LoadState
            } catch (e: Throwable) {
                if (retryFlag) {
                    count = (owner.attempts().next() as Number).toInt()
                }
                LoadError(e, count)
            }
            return StatePair(state, retryFlag)
        }
        val latest = owner.loadLatest()
        if (retryFlag) {
            count = (owner.attempts().next() as Number).toInt()
        }
        return HashedValue(latest, latest?.hashCode() ?: 0, count)
    }
}
