package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClientInfo extends MessageBase<ClientInfo, ClientInfo.Builder> implements ClientInfoOrBuilder {
    public static final int APP_VERSION_FIELD_NUMBER = 5;
    private static final ClientInfo DEFAULT_INSTANCE;
    public static final int DEVICE_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile MessageParser<ClientInfo> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private String appVersion_ = "";
    private String device_ = "";
    private String id_ = "";
    private String platform_ = "";
    private String userId_ = "";

    public static final class Builder extends BuilderBase<ClientInfo, Builder> implements ClientInfoOrBuilder {
        private Builder() {
            super(ClientInfo.getDefaultMessage());
        }

        public Builder(int unused) {
            this();
        }

        @Override
        public String getId() {
            return ((ClientInfo) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((ClientInfo) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            ClientInfo.setIdOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.setIdBytesOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ClientInfo.clearIdOf((ClientInfo) this.instance);
            return this;
        }

        @Override
        @Deprecated
        public String getUserId() {
            return ((ClientInfo) this.instance).getUserId();
        }

        @Override
        @Deprecated
        public ByteString getUserIdBytes() {
            return ((ClientInfo) this.instance).getUserIdBytes();
        }

        @Deprecated
        public Builder setUserId(String value) {
            copyOnWrite();
            ClientInfo.setUserIdOf((ClientInfo) this.instance, value);
            return this;
        }

        @Deprecated
        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.setUserIdBytesOf((ClientInfo) this.instance, value);
            return this;
        }

        @Deprecated
        public Builder clearUserId() {
            copyOnWrite();
            ClientInfo.clearUserIdOf((ClientInfo) this.instance);
            return this;
        }

        @Override
        public String getPlatform() {
            return ((ClientInfo) this.instance).getPlatform();
        }

        @Override
        public ByteString getPlatformBytes() {
            return ((ClientInfo) this.instance).getPlatformBytes();
        }

        public Builder setPlatform(String value) {
            copyOnWrite();
            ClientInfo.setPlatformOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setPlatformBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.setPlatformBytesOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder clearPlatform() {
            copyOnWrite();
            ClientInfo.clearPlatformOf((ClientInfo) this.instance);
            return this;
        }

        @Override
        public String getDevice() {
            return ((ClientInfo) this.instance).getDevice();
        }

        @Override
        public ByteString getDeviceBytes() {
            return ((ClientInfo) this.instance).getDeviceBytes();
        }

        public Builder setDevice(String value) {
            copyOnWrite();
            ClientInfo.setDeviceOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setDeviceBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.setDeviceBytesOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder clearDevice() {
            copyOnWrite();
            ClientInfo.clearDeviceOf((ClientInfo) this.instance);
            return this;
        }

        @Override
        public String getAppVersion() {
            return ((ClientInfo) this.instance).getAppVersion();
        }

        @Override
        public ByteString getAppVersionBytes() {
            return ((ClientInfo) this.instance).getAppVersionBytes();
        }

        public Builder setAppVersion(String value) {
            copyOnWrite();
            ClientInfo.setAppVersionOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder setAppVersionBytes(ByteString value) {
            copyOnWrite();
            ClientInfo.setAppVersionBytesOf((ClientInfo) this.instance, value);
            return this;
        }

        public Builder clearAppVersion() {
            copyOnWrite();
            ClientInfo.clearAppVersionOf((ClientInfo) this.instance);
            return this;
        }
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    @Override
    @Deprecated
    public String getUserId() {
        return this.userId_;
    }

    @Override
    @Deprecated
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void setUserIdBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    @Override
    public String getPlatform() {
        return this.platform_;
    }

    @Override
    public ByteString getPlatformBytes() {
        return ByteString.copyFromUtf8(this.platform_);
    }

    private void setPlatform(String value) {
        value.getClass();
        this.platform_ = value;
    }

    private void setPlatformBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.platform_ = value.toStringUtf8();
    }

    private void clearPlatform() {
        this.platform_ = getDefaultInstance().getPlatform();
    }

    @Override
    public String getDevice() {
        return this.device_;
    }

    @Override
    public ByteString getDeviceBytes() {
        return ByteString.copyFromUtf8(this.device_);
    }

    private void setDevice(String value) {
        value.getClass();
        this.device_ = value;
    }

    private void setDeviceBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.device_ = value.toStringUtf8();
    }

    private void clearDevice() {
        this.device_ = getDefaultInstance().getDevice();
    }

    @Override
    public String getAppVersion() {
        return this.appVersion_;
    }

    @Override
    public ByteString getAppVersionBytes() {
        return ByteString.copyFromUtf8(this.appVersion_);
    }

    private void setAppVersion(String value) {
        value.getClass();
        this.appVersion_ = value;
    }

    private void setAppVersionBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.appVersion_ = value.toStringUtf8();
    }

    private void clearAppVersion() {
        this.appVersion_ = getDefaultInstance().getAppVersion();
    }

    public static ClientInfo parseFrom(ByteBuffer data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientInfo parseFrom(ByteString data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientInfo parseFrom(byte[] data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientInfo parseFrom(InputStream input) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientInfo parseFrom(CodedInputStream data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientInfo parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientInfo parseDelimitedFrom(InputStream input) throws ParseException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ClientInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        MessageBase.registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    private ClientInfo() {
    }

    @Override
    public final Object dynamicMethod(DynamicMethodKind method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // memoized "is initialized" flag
                return (byte) 1;
            case 2:
                // field names and layout descriptor
                Object[] objects = {"id_", "userId_", "platform_", "device_", "appVersion_"};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", objects);
            case 3:
                return new ClientInfo();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created, shared parser
                MessageParser<ClientInfo> tmp = PARSER;
                if (tmp == null) {
                    synchronized (ClientInfo.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultMessageParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            default:
                throw null;
        }
    }

    public static ClientInfo getDefaultMessage() {
        return DEFAULT_INSTANCE;
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser<ClientInfo> parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    public static void setIdOf(ClientInfo message, String value) {
        message.setId(value);
    }

    public static void setIdBytesOf(ClientInfo message, ByteString value) {
        message.setIdBytes(value);
    }

    public static void clearIdOf(ClientInfo message) {
        message.clearId();
    }

    public static void setUserIdOf(ClientInfo message, String value) {
        message.setUserId(value);
    }

    public static void setUserIdBytesOf(ClientInfo message, ByteString value) {
        message.setUserIdBytes(value);
    }

    public static void clearUserIdOf(ClientInfo message) {
        message.clearUserId();
    }

    public static void setPlatformOf(ClientInfo message, String value) {
        message.setPlatform(value);
    }

    public static void setPlatformBytesOf(ClientInfo message, ByteString value) {
        message.setPlatformBytes(value);
    }

    public static void clearPlatformOf(ClientInfo message) {
        message.clearPlatform();
    }

    public static void setDeviceOf(ClientInfo message, String value) {
        message.setDevice(value);
    }

    public static void setDeviceBytesOf(ClientInfo message, ByteString value) {
        message.setDeviceBytes(value);
    }

    public static void clearDeviceOf(ClientInfo message) {
        message.clearDevice();
    }

    public static void setAppVersionOf(ClientInfo message, String value) {
        message.setAppVersion(value);
    }

    public static void setAppVersionBytesOf(ClientInfo message, ByteString value) {
        message.setAppVersionBytes(value);
    }

    public static void clearAppVersionOf(ClientInfo message) {
        message.clearAppVersion();
    }
}
