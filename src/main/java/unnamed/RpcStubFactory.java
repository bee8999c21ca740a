/*
 * Single-method factory making a stub from a channel and call options.
 */
package unnamed;

/** io.grpc.stub.AbstractStub.StubFactory for ConfigServiceGrpc's stubs. */
public interface RpcStubFactory {
    RpcStubBase newStub(RpcChannel channel, RpcCallOptions callOptions);
}
