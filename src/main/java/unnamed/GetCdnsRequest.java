/*
 * Empty protobuf request message with a single default instance.
 */
package unnamed;

/** The config service's getCdns request (no fields: the app sets none). */
public final class GetCdnsRequest extends RpcMessage<GetCdnsRequest, RpcMessage.PlainBuilder<GetCdnsRequest>> {
    /**
     * Built and passed to register when the class loads; getDefaultInstance always returns this
     * one object.
     */
    private static final GetCdnsRequest DEFAULT_INSTANCE = register(GetCdnsRequest.class, new GetCdnsRequest());

    private GetCdnsRequest() {
    }

    public static GetCdnsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GetCdnsRequest newMessage() {
        return new GetCdnsRequest();
    }
}
