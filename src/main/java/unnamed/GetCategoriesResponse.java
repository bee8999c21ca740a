package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.List;

/** The config service's getCategories answer: the config categories (field 1, repeated ServerCategory). */
public final class GetCategoriesResponse extends RpcMessage<GetCategoriesResponse, GetCategoriesResponse.Builder> {
    private static final GetCategoriesResponse DEFAULT_INSTANCE = register(GetCategoriesResponse.class, new GetCategoriesResponse());
    private Internal.ProtobufList<ServerCategory> categories_ = emptyProtobufList();

    private GetCategoriesResponse() {
    }

    public static GetCategoriesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public List<ServerCategory> getCategoriesList() {
        return categories_;
    }

    @Override
    protected GetCategoriesResponse newMessage() {
        return new GetCategoriesResponse();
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
        return new Object[]{"categories_", ServerCategory.class};
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetCategoriesResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addCategories(ServerCategory value) {
            value.getClass();
            copyOnWrite();
            if (!instance.categories_.isModifiable()) {
                instance.categories_ = mutableCopy(instance.categories_);
            }
            instance.categories_.add(value);
            return this;
        }
    }
}
