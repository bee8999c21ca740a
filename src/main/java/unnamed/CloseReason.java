/*
 * A mutable, untyped holder for a stream's close status, progress and trailers.
 */
package unnamed;

/** grpc's RetriableStream saved close: status, progress and trailers. */
public class CloseReason {
    public Object status;
    public Object progress;
    public Object trailers;
}
