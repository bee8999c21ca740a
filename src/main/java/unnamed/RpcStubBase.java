/*
 * Abstract stub holding a channel and call options fixed at construction; subclasses produce
 * variants through build, and newStub makes one from a factory with default options.
 */
package unnamed;

/**
 * io.grpc.stub.AbstractStub for ConfigServiceGrpc's stubs (its BlockingStubBase, FutureStubBase and AsyncStubBase):
 * the channel and call options a stub calls with, and the factory entry that makes a stub for a channel.
 */
public abstract class RpcStubBase {
    private final RpcChannel channel;
    private final RpcCallOptions callOptions;

    protected RpcStubBase(RpcChannel channel, RpcCallOptions callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }

    /**
     * Both fields are final, so a stub with other options must be a new instance returned from
     * here.
     */
    public abstract RpcStubBase build(RpcChannel channel, RpcCallOptions callOptions);

    public final RpcChannel getChannel() {
        return channel;
    }

    public final RpcCallOptions getCallOptions() {
        return callOptions;
    }

    public static RpcStubBase newStub(RpcStubFactory factory, RpcChannel channel) {
        return factory.newStub(channel, RpcCallOptions.DEFAULT);
    }
}
