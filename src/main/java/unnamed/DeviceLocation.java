package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceLocation extends MessageBase implements DeviceLocationOrBuilder {
    private static final DeviceLocation DEFAULT_INSTANCE;
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    public static final int LAT_FIELD_NUMBER = 2;
    public static final int LNG_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER = null;
    private String deviceId_;
    private double lat_;
    private double lng_;

    public static final class Builder extends BuilderBase implements DeviceLocationOrBuilder {
        public Builder(int i) {
            this();
        }

        public final Builder clearDeviceId() {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.resetDeviceId((DeviceLocation) builder);
            return this;
        }

        public final Builder clearLat() {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.resetLat((DeviceLocation) builder);
            return this;
        }

        public final Builder clearLng() {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.resetLng((DeviceLocation) builder);
            return this;
        }

        @Override
        public final String getDeviceId() {
            return ((DeviceLocation) this.instance).getDeviceId();
        }

        @Override
        public final ByteString getDeviceIdBytes() {
            return ((DeviceLocation) this.instance).getDeviceIdBytes();
        }

        @Override
        public final double getLat() {
            return ((DeviceLocation) this.instance).getLat();
        }

        @Override
        public final double getLng() {
            return ((DeviceLocation) this.instance).getLng();
        }

        public final Builder setDeviceId(String value) {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.assignDeviceId((DeviceLocation) builder, value);
            return this;
        }

        public final Builder setDeviceIdBytes(ByteString value) {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.assignDeviceIdBytes((DeviceLocation) builder, value);
            return this;
        }

        public final Builder setLat(double value) {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.assignLat((DeviceLocation) builder, value);
            return this;
        }

        public final Builder setLng(double value) {
            copyOnWrite();
            Object builder = this.instance;
            DeviceLocation.assignLng((DeviceLocation) builder, value);
            return this;
        }

        private Builder() {
            super(DeviceLocation.defaultInstance());
        }
    }

    private DeviceLocation() {
        this.deviceId_ = "";
    }

    private void clearDeviceId() {
        this.deviceId_ = DeviceLocation.getDefaultInstance().getDeviceId();
    }

    private void clearLat() {
        this.lat_ = 0;
    }

    private void clearLng() {
        this.lng_ = 0;
    }

    public static void resetDeviceId(DeviceLocation message) {
        message.clearDeviceId();
    }

    public static void resetLat(DeviceLocation message) {
        message.clearLat();
    }

    public static void resetLng(DeviceLocation message) {
        message.clearLng();
    }

    public static DeviceLocation getDefaultInstance() {
        return DeviceLocation.DEFAULT_INSTANCE;
    }

    public static void assignDeviceId(DeviceLocation message, String value) {
        message.setDeviceId(value);
    }

    public static void assignDeviceIdBytes(DeviceLocation message, ByteString value) {
        message.setDeviceIdBytes(value);
    }

    public static void assignLat(DeviceLocation message, double value) {
        message.setLat(value);
    }

    public static void assignLng(DeviceLocation message, double value) {
        message.setLng(value);
    }

    public static DeviceLocation defaultInstance() {
        return DeviceLocation.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DeviceLocation.DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceLocation parseDelimitedFrom(InputStream stream) throws InvalidProtocolDataException {
        return MessageBase.parseDelimitedFrom(DeviceLocation.DEFAULT_INSTANCE, stream);
    }

    public static DeviceLocation parseFrom(ByteBuffer buffer) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, buffer);
    }

    public static MessageParser parser() {
        return (MessageParser) DeviceLocation.DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    private void setDeviceIdBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.deviceId_ = value.toStringUtf8();
    }

    private void setLat(double value) {
        this.lat_ = value;
    }

    private void setLng(double value) {
        this.lng_ = value;
    }

    @Override
    public final Object dynamicMethod(DynamicMethodKind kind, Object o, Object o1) {
        switch (kind.ordinal()) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                return MessageBase.newMessageInfo(DeviceLocation.DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\0\u0003\0", new Object[]{"deviceId_", "lat_", "lng_"});
            }
            case 3: {
                return new DeviceLocation();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DeviceLocation.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = DeviceLocation.PARSER;
                if(parser == null) {
                    Class lock = DeviceLocation.class;
                    synchronized(lock) {
                        parser = DeviceLocation.PARSER;
                        if(parser == null) {
                            DeviceLocation.PARSER = new DefaultMessageParser(DeviceLocation.DEFAULT_INSTANCE);
                            parser = DeviceLocation.PARSER;
                        }
                    }
                }

                return parser;
            }
        }

        throw null;
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId_;
    }

    @Override
    public final ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    @Override
    public final double getLat() {
        return this.lat_;
    }

    @Override
    public final double getLng() {
        return this.lng_;
    }

    public static Builder newBuilder(DeviceLocation prototype) {
        return (Builder) DeviceLocation.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeviceLocation parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolDataException {
        return MessageBase.parseDelimitedFrom(DeviceLocation.DEFAULT_INSTANCE, stream, registry);
    }

    public static DeviceLocation parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, buffer, registry);
    }

    public static DeviceLocation parseFrom(ByteString bytes) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, bytes);
    }

    public static DeviceLocation parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, bytes, registry);
    }

    public static DeviceLocation parseFrom(byte[] data) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, data);
    }

    public static DeviceLocation parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, data, registry);
    }

    public static DeviceLocation parseFrom(InputStream stream) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, stream);
    }

    public static DeviceLocation parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, stream, registry);
    }

    public static DeviceLocation parseFrom(CodedInputStream source) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, source);
    }

    public static DeviceLocation parseFrom(CodedInputStream source, ExtensionRegistryLite registry) throws InvalidProtocolDataException {
        return MessageBase.parseFrom(DeviceLocation.DEFAULT_INSTANCE, source, registry);
    }

    static {
        DeviceLocation defaultInstance = new DeviceLocation();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(DeviceLocation.class, defaultInstance);
    }
}
