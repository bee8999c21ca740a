/*
 * Empty protobuf request message with a single default instance.
 */
package unnamed;

/** The config service's getConfigs request (no fields: the app sets none). */
public final class GetConfigsRequest extends RpcMessage<GetConfigsRequest, RpcMessage.PlainBuilder<GetConfigsRequest>> {
    /**
     * Built and passed to register when the class loads; getDefaultInstance always returns this
     * one object.
     */
    private static final GetConfigsRequest DEFAULT_INSTANCE = register(GetConfigsRequest.class, new GetConfigsRequest());

    private GetConfigsRequest() {
    }

    public static GetConfigsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GetConfigsRequest newMessage() {
        // Returns a fresh empty instance each time the runtime asks for a new message.
        return new GetConfigsRequest();
    }
}
