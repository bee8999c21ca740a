package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The config service's getVersion answer: the latest app version the server offers (field 1, string). */
public final class GetVersionResponse extends GeneratedMessageLite<GetVersionResponse, GetVersionResponse.Builder> {
    private static final GetVersionResponse DEFAULT_INSTANCE = new GetVersionResponse();
    private static volatile com.google.protobuf.Parser<GetVersionResponse> PARSER;
    private String version_ = "";

    static {
        registerDefaultInstance(GetVersionResponse.class, DEFAULT_INSTANCE);
    }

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
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetVersionResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[]{"version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GetVersionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetVersionResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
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
