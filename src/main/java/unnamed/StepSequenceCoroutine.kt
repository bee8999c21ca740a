/*
 * Walks the steps in order, skipping NORMAL and reporting each NEXT or END with its index to
 * sender.
 */
package unnamed

suspend fun stepSequence(steps: Array<Step>, sender: Sender, receiver: Receiver) {
    for ((index, step) in steps.withIndex()) {
        when (step) {
            Step.NORMAL -> continue
            Step.NEXT -> sender.sendNext(receiver, index)
            Step.END -> sender.sendEnd(receiver, index)
        }
    }
}
