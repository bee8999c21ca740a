package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The app config service's getVersion answer (no fields: nothing in the first commit reads one). */
public final class VersionResponse extends GeneratedMessageLite<VersionResponse, VersionResponse.Builder> {
    private static final VersionResponse DEFAULT_INSTANCE = new VersionResponse();
    private static volatile com.google.protobuf.Parser<VersionResponse> PARSER;

    static {
        registerDefaultInstance(VersionResponse.class, DEFAULT_INSTANCE);
    }

    private VersionResponse() {
    }

    public static VersionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<VersionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<VersionResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
