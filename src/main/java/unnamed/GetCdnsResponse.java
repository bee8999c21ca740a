package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.List;

/** The config service's getCdns answer: the CDN addresses (field 1, repeated string) the start hands the services. */
public final class GetCdnsResponse extends RpcMessage<GetCdnsResponse, GetCdnsResponse.Builder> {
    private static final GetCdnsResponse DEFAULT_INSTANCE = register(GetCdnsResponse.class, new GetCdnsResponse());
    private Internal.ProtobufList<String> cdns_ = emptyProtobufList();

    private GetCdnsResponse() {
    }

    public static GetCdnsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public List<String> getCdnsList() {
        return cdns_;
    }

    @Override
    protected GetCdnsResponse newMessage() {
        return new GetCdnsResponse();
    }

    @Override
    protected Builder newBuilderFor() {
        return new Builder();
    }

    @Override
    protected String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
    }

    @Override
    protected Object[] fields() {
        return new Object[]{"cdns_"};
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetCdnsResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addCdns(String value) {
            value.getClass();
            copyOnWrite();
            if (!instance.cdns_.isModifiable()) {
                instance.cdns_ = mutableCopy(instance.cdns_);
            }
            instance.cdns_.add(value);
            return this;
        }
    }
}
