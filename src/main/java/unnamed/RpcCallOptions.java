/*
 * Thin wrapper around io.grpc.CallOptions; DEFAULT wraps CallOptions.DEFAULT, and the wrapped
 * value is exposed as a final field.
 */
package unnamed;

import io.grpc.CallOptions;

/** The call options of ConfigServiceGrpc's stubs: the real io.grpc.CallOptions they stand for. */
public final class RpcCallOptions {
    public static final RpcCallOptions DEFAULT = new RpcCallOptions(CallOptions.DEFAULT);

    public final CallOptions options;

    public RpcCallOptions(CallOptions options) {
        this.options = options;
    }
}
