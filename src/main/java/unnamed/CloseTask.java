/*
 * Holds only the RetryingStream whose saved close it reports.
 */
package unnamed;

/** grpc's RetriableStream task that tells the listener of the saved close. */
public class CloseTask {
    public RetryingStream stream;
}
