/*
 * Static adapters that unwrap RpcCallOptions and call ClientCalls' matching blocking unary
 * methods.
 */
package unnamed;

import io.grpc.Channel;
import io.grpc.StatusException;

/** ClientCalls under the name ConfigServiceGrpc gives it, taking its RpcCallOptions. */
public final class RpcCalls extends ClientCalls {
    private RpcCalls() {
    }

    public static Object blockingUnaryCall(Channel channel, MethodDescriptor method, RpcCallOptions callOptions,
            Object request) {
        // Passing the unwrapped CallOptions selects ClientCalls' overload, so this does not call
        // itself.
        return blockingUnaryCall(channel, method, callOptions.options, request);
    }

    public static Object blockingV2UnaryCall(Channel channel, MethodDescriptor method, RpcCallOptions callOptions,
            Object request) throws RpcStatusException {
        try {
            return blockingV2UnaryCall(channel, method, callOptions.options, request);
        } catch (StatusException e) {
            // Rewrapped as RpcStatusException, keeping status and trailers, with the original
            // exception as cause.
            throw new RpcStatusException(e);
        }
    }
}
