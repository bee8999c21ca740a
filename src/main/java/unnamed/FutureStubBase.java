/*
 * Abstract stub base that passes its channel and call options unchanged to RpcStubBase.
 */
package unnamed;

/** io.grpc.stub.AbstractFutureStub for ConfigServiceGrpc's stubs: an RpcStubBase. */
public abstract class FutureStubBase extends RpcStubBase {
    protected FutureStubBase(RpcChannel channel, RpcCallOptions callOptions) {
        super(channel, callOptions);
    }
}
