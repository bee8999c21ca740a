/*
 * Runs one connection attempt for the owning ConnectionRetrier as a resumable suspending block,
 * and always returns the outcome paired with true. label records where a resume continues: 0
 * starts the attempt, 1 resumes after the attempt suspended, and 2 resumes after the retry counter
 * suspended. If the attempt throws, it becomes a FailedAttempt that carries the throwable and the
 * counter's next value. error keeps the throwable across the counter's suspension.
 */
package unnamed

class ConnectRetryContinuation(
    @JvmField val owner: ConnectionRetrier,
    completion: Continuation?
) : SuspendBlock(1, completion), ActionConsumer {

    /**
     * Holds the attempt's throwable while label 2 waits for the counter, so the failure survives
     * the suspension.
     */
    @JvmField
    var error: Throwable? = null

    @JvmField
    var label: Int = 0

    /**
     * Each call builds a new block with the given completion and starts it at label 0, so this
     * instance's label and error are not shared with the new one.
     */
    override fun invoke(value: Any?): Any? {
        val completion = value as Continuation?
        return ConnectRetryContinuation(owner, completion).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var attempt: AttemptResult? = null
        var succeeded = false
        var failure: Throwable? = null
        when (label) {
            0, 1 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(value)
                }
                var caught: Throwable? = null
                try {
                    if (label == 0) {
                        label = 1
                        // Passes this block as the continuation; if the attempt suspends, the
                        // resume re-enters with label 1 and the attempt's value.
                        value = ConnectionRetrier.attempt(owner, true, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(value)
                    }
                    attempt = value as AttemptResult?
                    succeeded = true
                } catch (e: Throwable) {
                    caught = e
                }
                if (!succeeded) {
                    // a failed attempt is reported together with the retry counter's value
                    val counter = owner.retryCounter()
                    error = caught
                    label = 2
                    // label is set to 2 and error is stored before this call, so a suspended
                    // counter resumes into the branch that restores the failure.
                    val count = counter.next(this)
                    if (count === suspended) {
                        return suspended
                    }
                    value = count
                    failure = caught
                }
            }
            2 -> {
                failure = error
                ResultChecks.throwOnFailure(value)
            }
            else -> {
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!succeeded) {
            // Example: an attempt that throws an IOException while the counter returns 3 gives
            // FailedAttempt(that IOException, 3).
            attempt = FailedAttempt(failure, (value as Number).toInt())
        }
        return ResultPair(attempt, true)
    }
}
