package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserIdMessage2 extends MessageBase implements UserInfoOrBuilder {
   private static final UserIdMessage2 DEFAULT_INSTANCE;
   public static final int USER_ID_FIELD_NUMBER = 1;
   private String userId_ = "";
   private static volatile MessageParser PARSER;

   private UserIdMessage2() {
   }

   private void clearUserId() {
      this.userId_ = getDefaultInstance().getUserId();
   }

   public static void clearUserId2(UserIdMessage2 obj) {
      obj.clearUserId();
   }

   public static void setUserId2(UserIdMessage2 obj, String value) {
      obj.setUserId(value);
   }

   public static UserIdMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setUserIdBytes2(UserIdMessage2 obj, ByteString value) {
      obj.setUserIdBytes(value);
   }

   public static UserIdMessage2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static UserIdMessage2 parseDelimitedFrom(InputStream stream) throws MessageParseException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static UserIdMessage2 parseFrom(ByteBuffer buffer) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static MessageParser parser() {
      return (MessageParser) DEFAULT_INSTANCE.getParserForType();
   }

   private void setUserId(String value) {
      value.getClass();
      this.userId_ = value;
   }

   private void setUserIdBytes(ByteString value) {
      Utf8Checks.checkByteStringIsUtf8(value);
      this.userId_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(DynamicMethodKind method, Object arg0, Object arg1) {
      // Dispatch on the kind's ordinal; kinds not listed here are unsupported.
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 2:
            Object[] fieldNames = new Object[]{"userId_"};
            return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", fieldNames);
         case 3:
            return new UserIdMessage2();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (UserIdMessage2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw null;
      }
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

   public static Builder newBuilder(UserIdMessage2 obj) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(obj);
   }

   public static UserIdMessage2 parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws MessageParseException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static UserIdMessage2 parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static UserIdMessage2 parseFrom(ByteString bytes) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static UserIdMessage2 parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static UserIdMessage2 parseFrom(byte[] data) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserIdMessage2 parseFrom(byte[] data, ExtensionRegistryLite registry) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static UserIdMessage2 parseFrom(InputStream stream) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static UserIdMessage2 parseFrom(InputStream stream, ExtensionRegistryLite registry) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static UserIdMessage2 parseFrom(CodedInputStream source) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, source);
   }

   public static UserIdMessage2 parseFrom(CodedInputStream source, ExtensionRegistryLite registry) throws MessageParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, source, registry);
   }

   static {
      UserIdMessage2 userIdMessage2 = new UserIdMessage2();
      DEFAULT_INSTANCE = userIdMessage2;
      MessageBase.registerDefaultInstance(UserIdMessage2.class, userIdMessage2);
   }

   public static final class Builder extends BuilderBase implements UserInfoOrBuilder {
      private Builder() {
         super(UserIdMessage2.defaultInstance());
      }

      @Deprecated
      public Builder clearUserId() {
         this.copyOnWrite();
         UserIdMessage2.clearUserId2((UserIdMessage2)this.instance);
         return this;
      }

      @Override
      @Deprecated
      public String getUserId() {
         return ((UserIdMessage2)this.instance).getUserId();
      }

      @Override
      @Deprecated
      public ByteString getUserIdBytes() {
         return ((UserIdMessage2)this.instance).getUserIdBytes();
      }

      @Deprecated
      public Builder setUserId(String value) {
         this.copyOnWrite();
         UserIdMessage2.setUserId2((UserIdMessage2)this.instance, value);
         return this;
      }

      @Deprecated
      public Builder setUserIdBytes(ByteString value) {
         this.copyOnWrite();
         UserIdMessage2.setUserIdBytes2((UserIdMessage2)this.instance, value);
         return this;
      }

      public Builder(int unused) {
         this();
      }
   }
}
