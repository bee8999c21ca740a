/*
 * Channel decorator that forwards every call to the wrapped channel, with an extra newCall taking
 * this code's method descriptor and call options.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;

/**
 * The channel ConfigServiceGrpc's stubs call on: a real io.grpc.Channel (the one it is made with) that also takes the
 * stub files' method descriptor and call options.
 */
public final class RpcChannel extends Channel {
    private final Channel channel;

    public RpcChannel(Channel channel) {
        this.channel = channel;
    }

    public ClientCall newCall(MethodDescriptor method, RpcCallOptions callOptions) {
        // Unwraps both arguments to their io.grpc forms before delegating.
        return channel.newCall(method.descriptor, callOptions.options);
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(io.grpc.MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions) {
        return channel.newCall(method, callOptions);
    }

    @Override
    public String authority() {
        // The authority comes straight from the wrapped channel.
        return channel.authority();
    }
}
