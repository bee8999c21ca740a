package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The config service's getVersion answer: the latest app version the server offers (field 1, string). */
public final class GetVersionResponse extends RpcMessage<GetVersionResponse, GetVersionResponse.Builder> {
    private static final GetVersionResponse DEFAULT_INSTANCE = register(GetVersionResponse.class, new GetVersionResponse());
    private String version_ = "";

    private GetVersionResponse() {
    }

    public static GetVersionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public String getVersion() {
        return version_;
    }

    @Override
    protected GetVersionResponse newMessage() {
        return new GetVersionResponse();
    }

    @Override
    protected Builder newBuilderFor() {
        return new Builder();
    }

    @Override
    protected String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
    }

    @Override
    protected Object[] fields() {
        return new Object[]{"version_"};
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetVersionResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setVersion(String value) {
            value.getClass();
            copyOnWrite();
            instance.version_ = value;
            return this;
        }
    }
}
