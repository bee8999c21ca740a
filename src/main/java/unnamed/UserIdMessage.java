package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UserIdMessage extends LiteMessage implements UserIdMessageOrBuilder {
    @Override
    @Deprecated
    public String getUserId() {
        return userId_;
    }

    @Override
    @Deprecated
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(userId_);
    }

    private void clearUserId() {
        userId_ = getDefaultInstance().getUserId();
    }
    public static void clearUserIdStatic(UserIdMessage instance) {
        instance.clearUserId();
    }

    private void setUserId(String value) {
        Objects.requireNonNull(value);
        userId_ = value;
    }
    public static void setUserIdStatic(UserIdMessage instance, String value) {
        instance.setUserId(value);
    }

    private void setUserIdBytes(ByteString value) {
        AbstractLiteMessage.checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();
    }
    public static void setUserIdBytesStatic(UserIdMessage instance, ByteString value) {
        instance.setUserIdBytes(value);
    }

    @Override
    public final Object dynamicMethod(DynamicMethodKind method, Object arg1, Object arg2) {
        int ordinal = method.ordinal();
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[1];
                objects[0] = "userId_";
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case 3:
                return new UserIdMessage();
            case 4:
                return new UserIdMessage.Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (UserIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                break;
        }
        throw null;
    }

    private UserIdMessage() {
        userId_ = "";
    }

    public static UserIdMessage parseDelimitedFrom(InputStream inputStream) throws InvalidMessageException {
        return LiteMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserIdMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        return LiteMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserIdMessage parseFrom(ByteBuffer buffer) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static UserIdMessage parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static UserIdMessage parseFrom(ByteString data) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserIdMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserIdMessage parseFrom(byte b[]) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static UserIdMessage parseFrom(byte b[], ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, b, extensionRegistry);
    }

    public static UserIdMessage parseFrom(InputStream inputStream) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserIdMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserIdMessage parseFrom(CodedInputStream input) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserIdMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends LiteMessageBuilder implements UserIdMessageOrBuilder {

        private Builder() {
            super(UserIdMessage.defaultInstance());
        }

        @Deprecated
        public Builder clearUserId() {
            copyOnWrite();
            UserIdMessage.clearUserIdStatic((UserIdMessage) this.instance);
            return this;
        }

        @Override
        @Deprecated
        public String getUserId() {
            return ((UserIdMessage) this.instance).getUserId();
        }

        @Override
        @Deprecated
        public ByteString getUserIdBytes() {
            return ((UserIdMessage) this.instance).getUserIdBytes();
        }

        @Deprecated
        public Builder setUserId(String value) {
            copyOnWrite();
            UserIdMessage.setUserIdStatic((UserIdMessage) this.instance, value);
            return this;
        }

        @Deprecated
        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            UserIdMessage.setUserIdBytesStatic((UserIdMessage) this.instance, value);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    private final static UserIdMessage DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public static final int USER_ID_FIELD_NUMBER = 1;

    private String userId_;

    static {
        DEFAULT_INSTANCE = new UserIdMessage();
        LiteMessage.registerDefaultInstance(UserIdMessage.class, DEFAULT_INSTANCE);
    }
    public static UserIdMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static UserIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(UserIdMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }
}
