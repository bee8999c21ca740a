/*
 * Gives untyped access to the live connection and cancels the job that owns it.
 */
package unnamed;

/** A handle on a running connection: the raw connection Room hands out, and cancelling the job behind it. */
public interface ConnectionHandle {
    Object connection();

    void cancel();
}
