package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.List;

/** The config service's getConfigs answer: the server's configs (field 1, repeated ServerProfile). */
public final class GetConfigsResponse extends RpcMessage<GetConfigsResponse, GetConfigsResponse.Builder> {
    private static final GetConfigsResponse DEFAULT_INSTANCE = register(GetConfigsResponse.class, new GetConfigsResponse());
    private Internal.ProtobufList<ServerProfile> configs_ = emptyProtobufList();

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

    @Override
    protected GetConfigsResponse newMessage() {
        return new GetConfigsResponse();
    }

    @Override
    protected Builder newBuilderFor() {
        return new Builder();
    }

    @Override
    protected String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
    }

    @Override
    protected Object[] fields() {
        return new Object[]{"configs_", ServerProfile.class};
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetConfigsResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addConfigs(ServerProfile value) {
            value.getClass();
            copyOnWrite();
            if (!instance.configs_.isModifiable()) {
                instance.configs_ = mutableCopy(instance.configs_);
            }
            instance.configs_.add(value);
            return this;
        }
    }
}
