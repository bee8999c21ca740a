/*
 * Gives blocking stubs the shared stub base; the constructor passes the channel and call options
 * unchanged to RpcStubBase.
 */
package unnamed;

/** io.grpc.stub.AbstractBlockingStub for ConfigServiceGrpc's stubs: an RpcStubBase. */
public abstract class BlockingStubBase extends RpcStubBase {
    protected BlockingStubBase(RpcChannel channel, RpcCallOptions callOptions) {
        super(channel, callOptions);
    }
}
