package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The app config service's ListAppConfig answer (no fields: nothing in the first commit reads one). */
public final class ListAppConfigResponse extends GeneratedMessageLite<ListAppConfigResponse, ListAppConfigResponse.Builder> {
    private static final ListAppConfigResponse DEFAULT_INSTANCE = new ListAppConfigResponse();
    private static volatile com.google.protobuf.Parser<ListAppConfigResponse> PARSER;

    static {
        registerDefaultInstance(ListAppConfigResponse.class, DEFAULT_INSTANCE);
    }

    private ListAppConfigResponse() {
    }

    public static ListAppConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListAppConfigResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<ListAppConfigResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListAppConfigResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ListAppConfigResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
