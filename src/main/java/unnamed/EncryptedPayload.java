package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.ProtobufList;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class EncryptedPayload extends MessageBase implements KeyDataOrBuilder {
   public static final int DATA_FIELD_NUMBER = 3;
   private static volatile MessageParser PARSER;
   private static final EncryptedPayload DEFAULT_INSTANCE;
   public static final int KEY_FIELD_NUMBER = 1;
   public static final int NONCE_FIELD_NUMBER = 2;
   private ProtobufList data_;
   private ByteString key_;
   private ByteString nonce_;

   public static void addAllData(EncryptedPayload payload, Iterable values) {
      payload.addAllData(values);
   }

   public static void addData(EncryptedPayload payload, int index, Value value) {
      payload.addData(index, value);
   }

   public static void addData(EncryptedPayload payload, Value value) {
      payload.addData(value);
   }

   public static void clearData(EncryptedPayload payload) {
      payload.clearData();
   }

   public static void clearKey(EncryptedPayload payload) {
      payload.clearKey();
   }

   public static void clearNonce(EncryptedPayload payload) {
      payload.clearNonce();
   }

   public static EncryptedPayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static EncryptedPayload defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void removeData(EncryptedPayload payload, int index) {
      payload.removeData(index);
   }

   public static void setData(EncryptedPayload payload, int index, Value value) {
      payload.setData(index, value);
   }

   public static void setKey(EncryptedPayload payload, ByteString key) {
      payload.setKey(key);
   }

   public static void setNonce(EncryptedPayload payload, ByteString nonce) {
      payload.setNonce(nonce);
   }

   static {
      EncryptedPayload instance = new EncryptedPayload();
      DEFAULT_INSTANCE = instance;
      MessageBase.registerDefaultInstance(EncryptedPayload.class, instance);
   }

   private EncryptedPayload() {
      this.key_ = ByteString.EMPTY;
      this.nonce_ = ByteString.EMPTY;
      this.data_ = emptyProtobufList();
   }

   private void addAllData(Iterable<? extends Value> values) {
      this.ensureDataIsMutable();
      Utf8Checks.addAll(values, this.data_);
   }

   private void addData(int index, Value value) {
      value.getClass();
      this.ensureDataIsMutable();
      this.data_.add(index, value);
   }

   private void addData(Value value) {
      value.getClass();
      this.ensureDataIsMutable();
      this.data_.add(value);
   }

   private void clearData() {
      this.data_ = emptyProtobufList();
   }

   private void clearKey() {
      this.key_ = getDefaultInstance().getKey();
   }

   private void clearNonce() {
      this.nonce_ = getDefaultInstance().getNonce();
   }

   private void ensureDataIsMutable() {
      ProtobufList data = this.data_;
      if (!data.isModifiable()) {
         this.data_ = mutableCopy(data);
      }

   }

   public static EncryptedPayload parseDelimitedFrom(InputStream stream) throws ParseException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static EncryptedPayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws ParseException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static EncryptedPayload parseFrom(ByteBuffer buffer) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static EncryptedPayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static EncryptedPayload parseFrom(ByteString bytes) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static EncryptedPayload parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static EncryptedPayload parseFrom(CodedInputStream source) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, source);
   }

   public static EncryptedPayload parseFrom(CodedInputStream source, ExtensionRegistryLite registry) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, source, registry);
   }

   public static EncryptedPayload parseFrom(InputStream stream) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static EncryptedPayload parseFrom(InputStream stream, ExtensionRegistryLite registry) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static EncryptedPayload parseFrom(byte[] bytes) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static EncryptedPayload parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws ParseException {
      return parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static MessageParser parser() {
      return (MessageParser) DEFAULT_INSTANCE.getParserForType();
   }

   private void removeData(int index) {
      this.ensureDataIsMutable();
      this.data_.remove(index);
   }

   private void setData(int index, Value value) {
      value.getClass();
      this.ensureDataIsMutable();
      this.data_.set(index, value);
   }

   private void setKey(ByteString key) {
      key.getClass();
      this.key_ = key;
   }

   private void setNonce(ByteString nonce) {
      nonce.getClass();
      this.nonce_ = nonce;
   }

   @Override
   public final Object dynamicMethod(DynamicMethodKind kind, Object arg0, Object arg1) {
      switch(kind.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\n\u0002\n\u0003\u001b", new Object[]{"key_", "nonce_", "data_", Value.class});
      case 3:
         return new EncryptedPayload();
      case 4:
         return new Builder(0);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(EncryptedPayload.class) {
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
   public Value getData(int index) {
      return (Value)this.data_.get(index);
   }

   @Override
   public int getDataCount() {
      return this.data_.size();
   }

   @Override
   public List<Value> getDataList() {
      return this.data_;
   }

   public ValueOrBuilder getDataOrBuilder(int index) {
      return (ValueOrBuilder)this.data_.get(index);
   }

   public List<? extends ValueOrBuilder> getDataOrBuilderList() {
      return this.data_;
   }

   @Override
   public ByteString getKey() {
      return this.key_;
   }

   @Override
   public ByteString getNonce() {
      return this.nonce_;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(EncryptedPayload prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static final class Builder extends BuilderBase implements KeyDataOrBuilder {
      private Builder() {
         super(EncryptedPayload.defaultInstance());
      }

      public Builder(int unused) {
         this();
      }

      public Builder addAllData(Iterable<? extends Value> values) {
         this.copyOnWrite();
         EncryptedPayload.addAllData((EncryptedPayload)this.instance, values);
         return this;
      }

      public Builder addData(int index, Value value) {
         this.copyOnWrite();
         EncryptedPayload.addData((EncryptedPayload)this.instance, index, value);
         return this;
      }

      public Builder addData(int index, Value.Builder builder) {
         this.copyOnWrite();
         EncryptedPayload.addData((EncryptedPayload)this.instance, index, (Value)builder.build());
         return this;
      }

      public Builder addData(Value value) {
         this.copyOnWrite();
         EncryptedPayload.addData((EncryptedPayload)this.instance, value);
         return this;
      }

      public Builder addData(Value.Builder builder) {
         this.copyOnWrite();
         EncryptedPayload.addData((EncryptedPayload)this.instance, (Value)builder.build());
         return this;
      }

      public Builder clearData() {
         this.copyOnWrite();
         EncryptedPayload.clearData((EncryptedPayload)this.instance);
         return this;
      }

      public Builder clearKey() {
         this.copyOnWrite();
         EncryptedPayload.clearKey((EncryptedPayload)this.instance);
         return this;
      }

      public Builder clearNonce() {
         this.copyOnWrite();
         EncryptedPayload.clearNonce((EncryptedPayload)this.instance);
         return this;
      }

      @Override
      public Value getData(int index) {
         return ((EncryptedPayload)this.instance).getData(index);
      }

      @Override
      public int getDataCount() {
         return ((EncryptedPayload)this.instance).getDataCount();
      }

      @Override
      public List<Value> getDataList() {
         return Collections.unmodifiableList(((EncryptedPayload)this.instance).getDataList());
      }

      @Override
      public ByteString getKey() {
         return ((EncryptedPayload)this.instance).getKey();
      }

      @Override
      public ByteString getNonce() {
         return ((EncryptedPayload)this.instance).getNonce();
      }

      public Builder removeData(int index) {
         this.copyOnWrite();
         EncryptedPayload.removeData((EncryptedPayload)this.instance, index);
         return this;
      }

      public Builder setData(int index, Value value) {
         this.copyOnWrite();
         EncryptedPayload.setData((EncryptedPayload)this.instance, index, value);
         return this;
      }

      public Builder setData(int index, Value.Builder builder) {
         this.copyOnWrite();
         EncryptedPayload.setData((EncryptedPayload)this.instance, index, (Value)builder.build());
         return this;
      }

      public Builder setKey(ByteString key) {
         this.copyOnWrite();
         EncryptedPayload.setKey((EncryptedPayload)this.instance, key);
         return this;
      }

      public Builder setNonce(ByteString nonce) {
         this.copyOnWrite();
         EncryptedPayload.setNonce((EncryptedPayload)this.instance, nonce);
         return this;
      }
   }
}
