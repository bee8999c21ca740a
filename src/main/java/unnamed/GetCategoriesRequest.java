package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The config service's getCategories request (no fields: the first commit sets none). */
public final class GetCategoriesRequest extends GeneratedMessageLite<GetCategoriesRequest, GetCategoriesRequest.Builder> {
    private static final GetCategoriesRequest DEFAULT_INSTANCE = new GetCategoriesRequest();
    private static volatile com.google.protobuf.Parser<GetCategoriesRequest> PARSER;

    static {
        registerDefaultInstance(GetCategoriesRequest.class, DEFAULT_INSTANCE);
    }

    private GetCategoriesRequest() {
    }

    public static GetCategoriesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCategoriesRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GetCategoriesRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCategoriesRequest.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetCategoriesRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
