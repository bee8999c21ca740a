/*
 * Empty protobuf request message with a single default instance.
 */
package unnamed;

/** The config service's getVersion request (no fields: the app sets none). */
public final class GetVersionRequest extends RpcMessage<GetVersionRequest, RpcMessage.PlainBuilder<GetVersionRequest>> {
    /**
     * Built and passed to register when the class loads; getDefaultInstance always returns this
     * one object.
     */
    private static final GetVersionRequest DEFAULT_INSTANCE = register(GetVersionRequest.class, new GetVersionRequest());

    private GetVersionRequest() {
    }

    public static GetVersionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GetVersionRequest newMessage() {
        // Returns a fresh empty instance each time the runtime asks for a new message.
        return new GetVersionRequest();
    }
}
