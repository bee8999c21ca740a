package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserIdData extends MessageBase implements UserIdOrBuilder {
    private static final UserIdData DEFAULT_INSTANCE;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private String userId_ = "";

    public static final class Builder extends BuilderBase implements UserIdOrBuilder {
        public Builder(int i) {
            this();
        }

        @Deprecated
        public Builder clearUserId() {
            copyOnWrite();
            clearUserIdFor((UserIdData) this.instance);
            return this;
        }

        @Override
        @Deprecated
        public String getUserId() {
            return ((UserIdData) this.instance).getUserId();
        }

        @Override
        @Deprecated
        public ByteString getUserIdBytes() {
            return ((UserIdData) this.instance).getUserIdBytes();
        }

        @Deprecated
        public Builder setUserId(String str) {
            copyOnWrite();
            setUserIdFor((UserIdData) this.instance, str);
            return this;
        }

        @Deprecated
        public Builder setUserIdBytes(ByteString byteSequence2) {
            copyOnWrite();
            setUserIdBytesFor((UserIdData) this.instance, byteSequence2);
            return this;
        }

        private Builder() {
            super(UserIdData.defaultInstance());
        }
    }

    static {
        UserIdData userIdData = new UserIdData();
        DEFAULT_INSTANCE = userIdData;
        MessageBase.registerDefaultInstance(UserIdData.class, userIdData);
    }

    private UserIdData() {
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static void clearUserIdFor(UserIdData userIdData) {
        userIdData.clearUserId();
    }

    public static UserIdData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserIdData parseDelimitedFrom(InputStream inputStream) throws ParseException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserIdData parseFrom(ByteBuffer byteBuffer) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    private void setUserId(String str) {
        str.getClass();
        this.userId_ = str;
    }

    public static void setUserIdBytesFor(UserIdData userIdData, ByteString byteSequence2) {
        userIdData.setUserIdBytes(byteSequence2);
    }

    public static void setUserIdFor(UserIdData userIdData, String str) {
        userIdData.setUserId(str);
    }

    public static UserIdData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.MessageBase
    public final Object dynamicMethod(DynamicMethodKind dynamicMethodKind, Object obj, Object obj2) {
        switch (dynamicMethodKind.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[1];
                objArr[0] = "userId_";
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objArr);
            case 3:
                return new UserIdData();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (UserIdData.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    @Override // unnamed.UserIdOrBuilder
    @Deprecated
    public String getUserId() {
        return this.userId_;
    }

    @Override // unnamed.UserIdOrBuilder
    @Deprecated
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserIdBytes(ByteString byteSequence2) {
        Utf8Checks.checkByteStringIsUtf8(byteSequence2);
        this.userId_ = byteSequence2.toStringUtf8();
    }

    public static Builder newBuilder(UserIdData userIdData) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(userIdData);
    }

    public static UserIdData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserIdData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UserIdData parseFrom(ByteString byteSequence2) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteSequence2);
    }

    public static UserIdData parseFrom(CodedInputStream byteSource) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteSource);
    }

    public static UserIdData parseFrom(ByteString byteSequence2, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteSequence2, extensionRegistry);
    }

    public static UserIdData parseFrom(byte[] bArr) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UserIdData parseFrom(CodedInputStream byteSource, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, byteSource, extensionRegistry);
    }

    public static UserIdData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static UserIdData parseFrom(InputStream inputStream) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserIdData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
}
