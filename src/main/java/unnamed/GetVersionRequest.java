package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The config service's getVersion request (no fields: the first commit sets none). */
public final class GetVersionRequest extends GeneratedMessageLite<GetVersionRequest, GetVersionRequest.Builder> {
    private static final GetVersionRequest DEFAULT_INSTANCE = new GetVersionRequest();
    private static volatile com.google.protobuf.Parser<GetVersionRequest> PARSER;

    static {
        registerDefaultInstance(GetVersionRequest.class, DEFAULT_INSTANCE);
    }

    private GetVersionRequest() {
    }

    public static GetVersionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetVersionRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GetVersionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetVersionRequest.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetVersionRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
