package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A config category as the config service's getCategories answers it: id (field 1), name (2), sorter (3, the order
 * the page lists it in) and color (4), the fields the web page's config list (GroupListBridge) gives each group.
 */
public final class ServerCategory extends RpcMessage<ServerCategory, ServerCategory.Builder> {
    private static final ServerCategory DEFAULT_INSTANCE = register(ServerCategory.class, new ServerCategory());
    private int id_;
    private String name_ = "";
    private int sorter_;
    private String color_ = "";

    private ServerCategory() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public int getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public int getSorter() {
        return sorter_;
    }

    public String getColor() {
        return color_;
    }

    @Override
    protected ServerCategory newMessage() {
        return new ServerCategory();
    }

    @Override
    protected Builder newBuilderFor() {
        return new Builder();
    }

    @Override
    protected String info() {
        return "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\u0208";
    }

    @Override
    protected Object[] fields() {
        return new Object[]{"id_", "name_", "sorter_", "color_"};
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ServerCategory, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(int value) {
            copyOnWrite();
            instance.id_ = value;
            return this;
        }

        public Builder setName(String value) {
            value.getClass();
            copyOnWrite();
            instance.name_ = value;
            return this;
        }

        public Builder setSorter(int value) {
            copyOnWrite();
            instance.sorter_ = value;
            return this;
        }

        public Builder setColor(String value) {
            value.getClass();
            copyOnWrite();
            instance.color_ = value;
            return this;
        }
    }
}
