package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The config service's getConfigs request (no fields: the first commit sets none). */
public final class GetConfigsRequest extends GeneratedMessageLite<GetConfigsRequest, GetConfigsRequest.Builder> {
    private static final GetConfigsRequest DEFAULT_INSTANCE = new GetConfigsRequest();
    private static volatile com.google.protobuf.Parser<GetConfigsRequest> PARSER;

    static {
        registerDefaultInstance(GetConfigsRequest.class, DEFAULT_INSTANCE);
    }

    private GetConfigsRequest() {
    }

    public static GetConfigsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetConfigsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GetConfigsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetConfigsRequest.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetConfigsRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
