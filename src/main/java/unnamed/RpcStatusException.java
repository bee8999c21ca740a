/*
 * StatusException rewrap that keeps the status and trailers and records the original exception as
 * the status cause.
 */
package unnamed;

import io.grpc.StatusException;

/** io.grpc.StatusException as ConfigServiceGrpc's blocking-v2 stub declares it: the failed call's status. */
public final class RpcStatusException extends StatusException {
    public RpcStatusException(StatusException cause) {
        super(cause.getStatus().withCause(cause), cause.getTrailers());
    }
}
