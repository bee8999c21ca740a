package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Value extends MessageBase implements ValueOrBuilder {
  public static final int NAME_FIELD_NUMBER = 1;

  public static final int TYPE_FIELD_NUMBER = 2;

  public static final int STRING_VALUE_FIELD_NUMBER = 3;

  public static final int INT_VALUE_FIELD_NUMBER = 4;

  public static final int BOOL_VALUE_FIELD_NUMBER = 5;

  public static final int BYTES_VALUE_FIELD_NUMBER = 6;

  private static volatile MessageParser PARSER;

  private static final Value DEFAULT_INSTANCE;

  static {
    Value defaultInstance = new Value();
    DEFAULT_INSTANCE = defaultInstance;
    MessageBase.registerDefaultInstance(Value.class, defaultInstance);
  }

  private Object value_;

  private int valueCase_ = 0;

  private String name_;

  private String type_;

  private Value() {
    this.name_ = "";
    this.type_ = "";
  }

  @Override
  public boolean getBoolValue() {
    boolean result;
    if (this.valueCase_ == 5) {
      result = (boolean) ((Boolean) this.value_);
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public ByteString getBytesValue() {
    ByteString result;
    if (this.valueCase_ == 6) {
      result = (ByteString) this.value_;
    } else {
      result = ByteString.EMPTY;
    }
    return result;
  }

  @Override
  public long getIntValue() {
    long result;
    if (this.valueCase_ == 4) {
      result = (long) ((Long) this.value_);
    } else {
      result = 0L;
    }
    return result;
  }

  @Override
  public String getName() {
    return this.name_;
  }

  @Override
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  /**
   * Gets the value if {@link #hasStringValue()} is {@code true}. Otherwise an empty string is returned.
   */
  @Override
  public String getStringValue() {
    String result;
    if (this.valueCase_ == 3) {
      result = (String) this.value_;
    } else {
      result = "";
    }
    return result;
  }

  @Override
  public ByteString getStringValueBytes() {
    String value;
    if (this.valueCase_ == 3) {
      value = (String) this.value_;
    } else {
      value = "";
    }
    return ByteString.copyFromUtf8(value);
  }

  @Override
  public String getType() {
    return this.type_;
  }

  @Override
  public ByteString getTypeBytes() {
    return ByteString.copyFromUtf8(this.type_);
  }

  /**
   * Returns the value case.
   */
  @Override
  public ValueCase getValueCase() {
    return ValueCase.forNumber(this.valueCase_);
  }

  @Override
  public boolean hasBoolValue() {
    return this.valueCase_ == 5;
  }

  @Override
  public boolean hasBytesValue() {
    return this.valueCase_ == 6;
  }

  @Override
  public boolean hasIntValue() {
    return this.valueCase_ == 4;
  }

  @Override
  public boolean hasStringValue() {
    return this.valueCase_ == 3;
  }

  public static final class Builder extends BuilderBase implements ValueOrBuilder {
    private Builder() {
      super(Value.defaultInstance());
    }

    public Builder(int unused) {
      this();
    }

    public Builder clearBoolValue() {
      this.copyOnWrite();
      clearBoolValueOf((Value) this.instance);
      return this;
    }

    public Builder clearBytesValue() {
      this.copyOnWrite();
      clearBytesValueOf((Value) this.instance);
      return this;
    }

    public Builder clearIntValue() {
      this.copyOnWrite();
      clearIntValueOf((Value) this.instance);
      return this;
    }

    public Builder clearName() {
      this.copyOnWrite();
      clearNameOf((Value) this.instance);
      return this;
    }

    public Builder clearStringValue() {
      this.copyOnWrite();
      clearStringValueOf((Value) this.instance);
      return this;
    }

    public Builder clearType() {
      this.copyOnWrite();
      clearTypeOf((Value) this.instance);
      return this;
    }

    public Builder clearValue() {
      this.copyOnWrite();
      clearValueOf((Value) this.instance);
      return this;
    }

    @Override
    public boolean getBoolValue() {
      return ((Value) this.instance).getBoolValue();
    }

    @Override
    public ByteString getBytesValue() {
      return ((Value) this.instance).getBytesValue();
    }

    @Override
    public long getIntValue() {
      return ((Value) this.instance).getIntValue();
    }

    @Override
    public String getName() {
      return ((Value) this.instance).getName();
    }

    @Override
    public ByteString getNameBytes() {
      return ((Value) this.instance).getNameBytes();
    }

    @Override
    public String getStringValue() {
      return ((Value) this.instance).getStringValue();
    }

    @Override
    public ByteString getStringValueBytes() {
      return ((Value) this.instance).getStringValueBytes();
    }

    @Override
    public String getType() {
      return ((Value) this.instance).getType();
    }

    @Override
    public ByteString getTypeBytes() {
      return ((Value) this.instance).getTypeBytes();
    }

    @Override
    public ValueCase getValueCase() {
      return ((Value) this.instance).getValueCase();
    }

    @Override
    public boolean hasBoolValue() {
      return ((Value) this.instance).hasBoolValue();
    }

    @Override
    public boolean hasBytesValue() {
      return ((Value) this.instance).hasBytesValue();
    }

    @Override
    public boolean hasIntValue() {
      return ((Value) this.instance).hasIntValue();
    }

    @Override
    public boolean hasStringValue() {
      return ((Value) this.instance).hasStringValue();
    }

    public Builder setBoolValue(boolean value) {
      this.copyOnWrite();
      setBoolValueOf((Value) this.instance, value);
      return this;
    }

    public Builder setBytesValue(ByteString value) {
      this.copyOnWrite();
      setBytesValueOf((Value) this.instance, value);
      return this;
    }

    public Builder setIntValue(long value) {
      this.copyOnWrite();
      setIntValueOf((Value) this.instance, value);
      return this;
    }

    public Builder setName(String value) {
      this.copyOnWrite();
      setNameOf((Value) this.instance, value);
      return this;
    }

    public Builder setNameBytes(ByteString value) {
      this.copyOnWrite();
      setNameBytesOf((Value) this.instance, value);
      return this;
    }

    public Builder setStringValue(String value) {
      this.copyOnWrite();
      setStringValueOf((Value) this.instance, value);
      return this;
    }

    public Builder setStringValueBytes(ByteString value) {
      this.copyOnWrite();
      setStringValueBytesOf((Value) this.instance, value);
      return this;
    }

    public Builder setType(String value) {
      this.copyOnWrite();
      setTypeOf((Value) this.instance, value);
      return this;
    }

    public Builder setTypeBytes(ByteString value) {
      this.copyOnWrite();
      setTypeBytesOf((Value) this.instance, value);
      return this;
    }
  }

  public enum ValueCase {
    STRING_VALUE(3),
    INT_VALUE(4),
    BOOL_VALUE(5),
    BYTES_VALUE(6),
    VALUE_NOT_SET(0);

    private final int value;

    ValueCase(int value) {
      this.value = value;
    }

    @Deprecated
    public static Value.ValueCase valueOf(int value) {
      return forNumber(value);
    }

    public static Value.ValueCase forNumber(int value) {
      Value.ValueCase result;
      if (value != 0) {
        if (value != 3) {
          if (value != 4) {
            if (value != 5) {
              if (value != 6) {
                result = null;
              } else {
                result = ValueCase.BYTES_VALUE;
              }
            } else {
              result = ValueCase.BOOL_VALUE;
            }
          } else {
            result = ValueCase.INT_VALUE;
          }
        } else {
          result = ValueCase.STRING_VALUE;
        }
      } else {
        result = ValueCase.VALUE_NOT_SET;
      }
      return result;
    }

    public int getNumber() {
      return this.value;
    }
  }

  private void clearBoolValue() {
    if (this.valueCase_ == 5) {
      this.valueCase_ = 0;
      this.value_ = null;
    }
  }

  private void clearBytesValue() {
    if (this.valueCase_ == 6) {
      this.valueCase_ = 0;
      this.value_ = null;
    }
  }

  private void clearIntValue() {
    if (this.valueCase_ == 4) {
      this.valueCase_ = 0;
      this.value_ = null;
    }
  }

  private void clearName() {
    this.name_ = getDefaultInstance().getName();
  }

  private void clearStringValue() {
    if (this.valueCase_ == 3) {
      this.valueCase_ = 0;
      this.value_ = null;
    }
  }

  private void clearType() {
    this.type_ = getDefaultInstance().getType();
  }

  private void clearValue() {
    this.valueCase_ = 0;
    this.value_ = null;
  }

  public static void clearBoolValueOf(Value message) {
    message.clearBoolValue();
  }

  public static void clearBytesValueOf(Value message) {
    message.clearBytesValue();
  }

  public static void clearIntValueOf(Value message) {
    message.clearIntValue();
  }

  public static void clearNameOf(Value message) {
    message.clearName();
  }

  public static void clearStringValueOf(Value message) {
    message.clearStringValue();
  }

  public static void clearTypeOf(Value message) {
    message.clearType();
  }

  public static void clearValueOf(Value message) {
    message.clearValue();
  }

  public static void setBoolValueOf(Value message, boolean value) {
    message.setBoolValue(value);
  }

  public static void setBytesValueOf(Value message, ByteString value) {
    message.setBytesValue(value);
  }

  public static void setIntValueOf(Value message, long value) {
    message.setIntValue(value);
  }

  public static void setNameOf(Value message, String value) {
    message.setName(value);
  }

  public static void setNameBytesOf(Value message, ByteString value) {
    message.setNameBytes(value);
  }

  public static void setStringValueOf(Value message, String value) {
    message.setStringValue(value);
  }

  public static void setStringValueBytesOf(Value message, ByteString value) {
    message.setStringValueBytes(value);
  }

  public static void setTypeOf(Value message, String value) {
    message.setType(value);
  }

  public static void setTypeBytesOf(Value message, ByteString value) {
    message.setTypeBytes(value);
  }

  public static Value.Builder newBuilder() {
    return (Value.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Value.Builder newBuilder(Value prototype) {
    return (Value.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Value getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void setName(String value) {
    value.getClass();
    this.name_ = (String) value;
  }

  private void setNameBytes(ByteString value) {
    Utf8Checks.checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
  }

  private void setType(String value) {
    value.getClass();
    this.type_ = (String) value;
  }

  private void setTypeBytes(ByteString value) {
    Utf8Checks.checkByteStringIsUtf8(value);
    this.type_ = value.toStringUtf8();
  }

  private void setBoolValue(boolean value) {
    this.valueCase_ = 5;
    this.value_ = (Object) value;
  }

  private void setBytesValue(ByteString value) {
    value.getClass();
    this.valueCase_ = 6;
    this.value_ = value;
  }

  private void setIntValue(long value) {
    this.valueCase_ = 4;
    this.value_ = (Object) value;
  }

  private void setStringValue(String value) {
    value.getClass();
    this.valueCase_ = 3;
    this.value_ = (Object) value;
  }

  private void setStringValueBytes(ByteString value) {
    Utf8Checks.checkByteStringIsUtf8(value);
    this.value_ = value.toStringUtf8();
    this.valueCase_ = 3;
  }

  public static Value defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(DynamicMethodKind methodToInvoke, Object arg0, Object arg1) {
    int ordinal = methodToInvoke.ordinal();
    if (ordinal != 0) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            if (ordinal != 5) {
              if (ordinal != 6) {
                throw null;
              } else {
                MessageParser parser = PARSER;
                if (parser == null) {
                  MessageParser created;
                  synchronized (Value.class) {
                    created = PARSER;
                    if (created == null) {
                      created = new DefaultMessageParser(DEFAULT_INSTANCE);
                      PARSER = created;
                    }
                  }
                  return created;
                }

                return parser;
              }
            } else {
              return DEFAULT_INSTANCE;
            }
          } else {
            return new Builder(0);
          }
        } else {
          return new Value();
        }
      } else {
        Object[] fields = new Object[4];
        fields[0] = "value_";
        fields[1] = "valueCase_";
        fields[2] = "name_";
        fields[3] = "type_";
        return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u023b\u0000\u00045\u0000\u0005:\u0000\u0006=\u0000", fields);
      }
    } else {
      return (byte) 1;
    }
  }

  public static Value parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Value parseFrom(ByteString data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Value parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Value parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Value parseFrom(ByteBuffer data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Value parseFrom(byte[] data) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Value parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Value parseFrom(CodedInputStream input) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Value parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Value parseFrom(InputStream input) throws ParseException {
    return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Value parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
    return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Value parseDelimitedFrom(InputStream input) throws ParseException {
    return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static MessageParser parser() {
    return (MessageParser) DEFAULT_INSTANCE.getParserForType();
  }
}
