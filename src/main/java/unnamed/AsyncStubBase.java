/*
 * Gives async stubs the shared stub base; the constructor passes the channel and call options
 * unchanged to RpcStubBase.
 */
package unnamed;

/** io.grpc.stub.AbstractAsyncStub for ConfigServiceGrpc's stubs: an RpcStubBase. */
public abstract class AsyncStubBase extends RpcStubBase {
    protected AsyncStubBase(RpcChannel channel, RpcCallOptions callOptions) {
        super(channel, callOptions);
    }
}
