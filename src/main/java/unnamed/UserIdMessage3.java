package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserIdMessage3 extends LiteMessage implements UserIdMessageOrBuilder {
   private static final UserIdMessage3 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   public static final int USER_ID_FIELD_NUMBER = 1;
   private String userId_ = "";

   static {
      UserIdMessage3 instance = new UserIdMessage3();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(UserIdMessage3.class, instance);
   }

   private UserIdMessage3() {
   }

   private void clearUserId() {
      UserIdMessage3 defaults = getDefaultInstance();
      this.userId_ = defaults.getUserId();
   }

   public static void clearUserIdOn(UserIdMessage3 message) {
      message.clearUserId();
   }

   public static UserIdMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setUserIdBytesOn(UserIdMessage3 message, ByteString value) {
      message.setUserIdBytes(value);
   }

   public static void setUserIdOn(UserIdMessage3 message, String value) {
      message.setUserId(value);
   }

   private void setUserId(String userId_) {
      userId_.getClass();
      this.userId_ = userId_;
   }

   private void setUserIdBytes(ByteString value) {
      Utf8Checks.checkByteStringIsUtf8(value);
      this.userId_ = value.toStringUtf8();
   }

   public static UserIdMessage3 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(DynamicMethodKind kind, Object arg0, Object arg1) {
      switch (kind.ordinal()) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] fields = new Object[]{"userId_"};
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", fields);
         case 3:
            return new UserIdMessage3();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(UserIdMessage3.class) {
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

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(UserIdMessage3 prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static UserIdMessage3 parseDelimitedFrom(InputStream stream) throws ParseException {
      return LiteMessage.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static UserIdMessage3 parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws ParseException {
      return LiteMessage.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static UserIdMessage3 parseFrom(ByteBuffer buffer) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static UserIdMessage3 parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static UserIdMessage3 parseFrom(ByteString data) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserIdMessage3 parseFrom(ByteString data, ExtensionRegistryLite registry) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static UserIdMessage3 parseFrom(byte[] data) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserIdMessage3 parseFrom(byte[] data, ExtensionRegistryLite registry) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static UserIdMessage3 parseFrom(InputStream stream) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static UserIdMessage3 parseFrom(InputStream stream, ExtensionRegistryLite registry) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static UserIdMessage3 parseFrom(CodedInputStream reader) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, reader);
   }

   public static UserIdMessage3 parseFrom(CodedInputStream reader, ExtensionRegistryLite registry) throws ParseException {
      return LiteMessage.parseFrom(DEFAULT_INSTANCE, reader, registry);
   }

   public static MessageParser parser() {
      return (MessageParser) DEFAULT_INSTANCE.getParserForType();
   }

   public static final class Builder extends LiteBuilder implements UserIdMessageOrBuilder {
      private Builder() {
         super(UserIdMessage3.defaultInstance());
      }

      public Builder(int unused) {
         this();
      }

      @Deprecated
      public Builder clearUserId() {
         this.copyOnWrite();
         UserIdMessage3.clearUserIdOn((UserIdMessage3)this.instance);
         return this;
      }

      @Override
      @Deprecated
      public String getUserId() {
         return ((UserIdMessage3)this.instance).getUserId();
      }

      @Override
      @Deprecated
      public ByteString getUserIdBytes() {
         return ((UserIdMessage3)this.instance).getUserIdBytes();
      }

      @Deprecated
      public Builder setUserId(String value) {
         this.copyOnWrite();
         UserIdMessage3.setUserIdOn((UserIdMessage3)this.instance, value);
         return this;
      }

      @Deprecated
      public Builder setUserIdBytes(ByteString value) {
         this.copyOnWrite();
         UserIdMessage3.setUserIdBytesOn((UserIdMessage3)this.instance, value);
         return this;
      }
   }
}
