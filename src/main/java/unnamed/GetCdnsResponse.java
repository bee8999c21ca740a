package unnamed;

/** The config service's getCdns answer (no fields: nothing in the first commit reads one). */
public final class GetCdnsResponse extends RpcMessage<GetCdnsResponse, RpcMessage.PlainBuilder<GetCdnsResponse>> {
    private static final GetCdnsResponse DEFAULT_INSTANCE = register(GetCdnsResponse.class, new GetCdnsResponse());

    private GetCdnsResponse() {
    }

    public static GetCdnsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GetCdnsResponse newMessage() {
        return new GetCdnsResponse();
    }
}
