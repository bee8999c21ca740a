/*
 * Awaits the policy's count, stores it in counter, emits value to collector and, when report is
 * set, posts a RetryEvent.
 */
package unnamed

suspend fun retryingCoroutine(
    counter: Counter,
    policy: RetryCountPolicy,
    value: Any?,
    report: Boolean,
    collector: Retryable

) {
    val pending = policy.countTask()
    val count = pending.await()
    counter.value = (count as Number).toInt()
    collector.emit(value)
    if (report) {
        policy.events.post(RetryEvent(value, value.hashCode(), counter.value))
    }
}
