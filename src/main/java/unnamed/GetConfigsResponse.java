package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.List;

/** The config service's getConfigs answer: the server's configs (field 1, repeated ServerProfile). */
public final class GetConfigsResponse extends GeneratedMessageLite<GetConfigsResponse, GetConfigsResponse.Builder> {
    private static final GetConfigsResponse DEFAULT_INSTANCE = new GetConfigsResponse();
    private static volatile com.google.protobuf.Parser<GetConfigsResponse> PARSER;
    private Internal.ProtobufList<ServerProfile> configs_ = emptyProtobufList();

    static {
        registerDefaultInstance(GetConfigsResponse.class, DEFAULT_INSTANCE);
    }

    private GetConfigsResponse() {
    }

    public static GetConfigsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public List<ServerProfile> getConfigsList() {
        return configs_;
    }

    private void addConfigs(ServerProfile value) {
        value.getClass();
        if (!configs_.isModifiable()) {
            configs_ = mutableCopy(configs_);
        }
        configs_.add(value);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetConfigsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"configs_", ServerProfile.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GetConfigsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetConfigsResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetConfigsResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addConfigs(ServerProfile value) {
            copyOnWrite();
            instance.addConfigs(value);
            return this;
        }
    }
}
