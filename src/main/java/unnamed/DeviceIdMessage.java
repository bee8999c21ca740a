package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceIdMessage extends MessageBase implements DeviceIdOrBuilder {
  public static final int DEVICE_ID_FIELD_NUMBER = 1;
  private String deviceId_;
  private static final DeviceIdMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;

  private DeviceIdMessage() {
    this.deviceId_ = "";
  }

  public static void clearDeviceId(DeviceIdMessage this_) {
    this_.clearDeviceId();
  }

  private void clearDeviceId() {
    this.deviceId_ = getDefaultInstance().getDeviceId();
  }

  public static DeviceIdMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DeviceIdBuilder newBuilder() {
    return (DeviceIdBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setDeviceIdBytes(DeviceIdMessage this_, ByteString value) {
    this_.setDeviceIdBytes(value);
  }

  public static DeviceIdBuilder newBuilder(DeviceIdMessage prototype) {
    return (DeviceIdBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DeviceIdMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceIdMessage parseFrom(byte[] data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIdMessage parseFrom(InputStream input) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeviceIdMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceIdMessage parseFrom(ByteBuffer data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIdMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceIdMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceIdMessage parseFrom(ByteString data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIdMessage parseDelimitedFrom(InputStream input) throws ParseException {
    return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static void setDeviceId(DeviceIdMessage this_, String value) {
    this_.setDeviceId(value);
  }

  public static DeviceIdMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceIdMessage parseFrom(CodedInputStream data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceIdMessage parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  static {
    DeviceIdMessage deviceIdMessage;
    deviceIdMessage = new DeviceIdMessage();
    DEFAULT_INSTANCE = deviceIdMessage;
    deviceIdMessage = DEFAULT_INSTANCE;
    registerDefaultInstance(DeviceIdMessage.class, deviceIdMessage);
  }

  public final String getDeviceId() {
    return this.deviceId_;
  }

  public final ByteString getDeviceIdBytes() {
    return ByteString.copyFromUtf8(this.deviceId_);
  }

  private void setDeviceId(String value) {
    value.getClass();
    this.deviceId_ = value;
  }

  private void setDeviceIdBytes(ByteString value) {
    Utf8Checks.checkByteStringIsUtf8(value);
    this.deviceId_ = value.toStringUtf8();
  }

  public static DeviceIdMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final Object dynamicMethod(DynamicMethodKind method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      default :
        throw new NullPointerException();
      case 2 :
        Object[] objectArray = new Object[]{"deviceId_"};
        return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objectArray);
      case 3 :
        return new DeviceIdMessage();
      case 4 :
        return new DeviceIdBuilder(0);
      case 5 :
        return DEFAULT_INSTANCE;
      case 0 :
        return (byte)1;
      case 6 : {
        MessageParser messageParser;
        messageParser = PARSER;
        if (messageParser == null) {
          MessageParser messageParser2;
          synchronized (DeviceIdMessage.class) {
            messageParser2 = PARSER;
            if (messageParser2 == null) {
              messageParser2 = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = messageParser2;
            }
          }
          return messageParser2;
        }
        return messageParser;
      }
    }
  }

  public static MessageParser parser() {
    return (MessageParser) DEFAULT_INSTANCE.getParserForType();
  }

  public static final class DeviceIdBuilder extends BuilderBase implements DeviceIdOrBuilder {
    private DeviceIdBuilder() {
      super(DeviceIdMessage.defaultInstance());
    }

    public DeviceIdBuilder(int i) {
      this();
    }

    public final DeviceIdBuilder clearDeviceId() {
      this.copyOnWrite();
      DeviceIdMessage this_ = (DeviceIdMessage)this.instance;
      DeviceIdMessage.clearDeviceId(this_);
      return this;
    }

    public final String getDeviceId() {
      DeviceIdMessage this_ = (DeviceIdMessage)this.instance;
      return this_.getDeviceId();
    }

    public final ByteString getDeviceIdBytes() {
      DeviceIdMessage this_ = (DeviceIdMessage)this.instance;
      return this_.getDeviceIdBytes();
    }

    public final DeviceIdBuilder setDeviceId(String value) {
      this.copyOnWrite();
      DeviceIdMessage this_ = (DeviceIdMessage)this.instance;
      DeviceIdMessage.setDeviceId(this_, value);
      return this;
    }

    public final DeviceIdBuilder setDeviceIdBytes(ByteString value) {
      this.copyOnWrite();
      DeviceIdMessage this_ = (DeviceIdMessage)this.instance;
      DeviceIdMessage.setDeviceIdBytes(this_, value);
      return this;
    }
  }
}
