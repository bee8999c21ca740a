package unnamed;

/** The config service's getCategories answer (no fields: nothing in the first commit reads one). */
public final class GetCategoriesResponse extends RpcMessage<GetCategoriesResponse, RpcMessage.PlainBuilder<GetCategoriesResponse>> {
    private static final GetCategoriesResponse DEFAULT_INSTANCE = register(GetCategoriesResponse.class, new GetCategoriesResponse());

    private GetCategoriesResponse() {
    }

    public static GetCategoriesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GetCategoriesResponse newMessage() {
        return new GetCategoriesResponse();
    }
}
