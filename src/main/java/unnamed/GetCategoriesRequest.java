/*
 * Empty protobuf request message with a single default instance.
 */
package unnamed;

/** The config service's getCategories request (no fields: the app sets none). */
public final class GetCategoriesRequest extends RpcMessage<GetCategoriesRequest, RpcMessage.PlainBuilder<GetCategoriesRequest>> {
    /**
     * Built and passed to register when the class loads; getDefaultInstance always returns this
     * one object.
     */
    private static final GetCategoriesRequest DEFAULT_INSTANCE = register(GetCategoriesRequest.class, new GetCategoriesRequest());

    private GetCategoriesRequest() {
    }

    public static GetCategoriesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GetCategoriesRequest newMessage() {
        // Returns a fresh empty instance each time the runtime asks for a new message.
        return new GetCategoriesRequest();
    }
}
