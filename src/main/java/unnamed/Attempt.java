/*
 * Records how many attempts came before this one and whether it went over the buffer limit; only
 * the flag can change after construction.
 */
package unnamed;

/** One attempt (substream) of a retried gRPC call. */
public final class Attempt {
    public final int previousAttempts;
    public boolean bufferLimitExceeded;

    public Attempt(int previousAttempts) {
        this.previousAttempts = previousAttempts;
    }
}
