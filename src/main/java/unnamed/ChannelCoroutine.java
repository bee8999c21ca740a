/*
 * Coroutine that owns a ChannelBuffer, forwarding send, receive and iteration to it and mirroring
 * its own end onto it. Normal completion closes the channel, and cancellation cancels the channel
 * before cancelling the coroutine. A failure closes the channel with the cause, and the
 * uncaught-exception handler sees the cause only when the channel does not accept it and the
 * caller has not handled it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends CoroutineBase implements ChannelScope, ChannelPort {
    public final ChannelBuffer channel;

    public ChannelCoroutine(JobContext parentContext, ChannelBuffer channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public final Object send(Resumable callback, Object element) {
        return this.channel.send(callback, element);
    }

    @Override
    public final Object trySend(Object element) {
        return this.channel.trySend(element);
    }

    @Override
    public final void onCancellation(CancellationException cancellationException) {
        // An already-cancelled job returns here, so the channel and job are not cancelled a second
        // time.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancelledException that carries this job's cancellation
        // message.
        cancel(cancellationException != null ? cancellationException : new JobCancelledException(cancellationMessage(), null, this));
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        this.channel.closeOrCancel(cancellationException, true);
        cancelCoroutine(cancellationException);
    }

    @Override
    public final void handleFailure(Throwable cause, boolean handled) {
        // Stops if the channel accepted the cause or the failure was already handled; otherwise
        // the cause goes to the context's uncaught handler.
        if (this.channel.closeOrCancel(cause, false) || handled) {
            return;
        }
        IntentUtils.handleUncaught(context, cause);
    }

    @Override
    public final void onSuccess(Object value) {
        // A null cause marks a normal end of the stream for receivers.
        this.channel.close(null);
    }

    @Override
    public final ChannelBufferIterator iterator() {
        return new ChannelBufferIterator(this.channel);
    }

    @Override
    public final Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override
    public final Object receiveFrom(SuspendPoint point) {
        return ChannelBuffer.receive(this.channel, point);
    }
}
