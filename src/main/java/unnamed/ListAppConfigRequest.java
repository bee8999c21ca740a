package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ListAppConfigRequest extends GeneratedMessageLite implements
        ListAppConfigRequestOrBuilder {
    public static final int ATTESTATIONS_FIELD_NUMBER = 2;
    private static final ListAppConfigRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 1;
    private ProtobufList<String> attestations_ = emptyProtobufList();
    private String publicKey_ = "";

    private ListAppConfigRequest() {
    }

    public static void addAllAttestationsTo(
            ListAppConfigRequest mine, Iterable<String> values) {
        mine.addAllAttestations(values);
    }

    public static void addAttestationsBytesTo(
            ListAppConfigRequest mine, ByteString value) {
        mine.addAttestationsBytes(value);
    }

    public static void addAttestationsTo(ListAppConfigRequest mine, String value) {
        mine.addAttestations(value);
    }

    public static void clearAttestationsOn(ListAppConfigRequest mine) {
        mine.clearAttestations();
    }

    public static void clearPublicKeyOn(ListAppConfigRequest mine) {
        mine.clearPublicKey();
    }

    public static ListAppConfigRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ListAppConfigRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListAppConfigRequest parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListAppConfigRequest parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setAttestationsOn(
            ListAppConfigRequest mine, int index, String value) {
        mine.setAttestations(index, value);
    }

    public static void setPublicKeyBytesOn(
            ListAppConfigRequest mine, ByteString value) {
        mine.setPublicKeyBytes(value);
    }

    public static void setPublicKeyOn(ListAppConfigRequest mine, String value) {
        mine.setPublicKey(value);
    }

    private void addAllAttestations(Iterable<String> values) {
        ensureAttestationsIsMutable();
        AbstractMessageLite.addAll(values, attestations_);
    }

    private void addAttestations(String value) {
        value.getClass();
        ensureAttestationsIsMutable();
        attestations_.add(value);
    }

    private void addAttestationsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAttestationsIsMutable();
        attestations_.add(value.toStringUtf8());
    }

    private void clearAttestations() {
        attestations_ = emptyProtobufList();
    }

    private void clearPublicKey() {
        publicKey_ = getDefaultInstance().getPublicKey();
    }

    private void ensureAttestationsIsMutable() {
        ProtobufList attestations = attestations_;
        if (!attestations.isModifiable()) {
            attestations_ = mutableCopy(attestations);
        }
    }

    private void setAttestations(int index, String value) {
        value.getClass();
        ensureAttestationsIsMutable();
        attestations_.set(index, value);
    }

    private void setPublicKey(String value) {
        value.getClass();
        publicKey_ = value;
    }

    private void setPublicKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        publicKey_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001Ȉ\u0002\u021a", new Object[]{"publicKey_", "attestations_"});
            case 3:
                return new ListAppConfigRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListAppConfigRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    public final String getAttestations(int index) {
        return attestations_.get(index);
    }

    @Override
    public final ByteString getAttestationsBytes(int index) {
        return ByteString.copyFromUtf8(attestations_.get(index));
    }

    @Override
    public final int getAttestationsCount() {
        return attestations_.size();
    }

    @Override
    public final List<String> getAttestationsList() {
        return attestations_;
    }

    @Override
    public final String getPublicKey() {
        return publicKey_;
    }

    @Override
    public final ByteString getPublicKeyBytes() {
        return ByteString.copyFromUtf8(publicKey_);
    }

    static {
        ListAppConfigRequest listAppConfigRequest = new ListAppConfigRequest();
        DEFAULT_INSTANCE = listAppConfigRequest;
        registerDefaultInstance(ListAppConfigRequest.class, listAppConfigRequest);
    }

    public static Builder newBuilder(ListAppConfigRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ListAppConfigRequest parseDelimitedFrom(
            InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListAppConfigRequest parseFrom(
            ByteBuffer buf) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buf);
    }

    public static ListAppConfigRequest parseFrom(
            ByteBuffer buf, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static ListAppConfigRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListAppConfigRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListAppConfigRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListAppConfigRequest parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListAppConfigRequest parseFrom(
            InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListAppConfigRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListAppConfigRequest parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends BuilderBase implements
            ListAppConfigRequestOrBuilder {
        private Builder() {
            super(ListAppConfigRequest.defaultInstance());
        }

        public final Builder addAllAttestations(Iterable<String> values) {
            copyOnWrite();
            addAllAttestationsTo((ListAppConfigRequest) instance, values);
            return this;
        }

        public final Builder addAttestations(String value) {
            copyOnWrite();
            addAttestationsTo((ListAppConfigRequest) instance, value);
            return this;
        }

        public final Builder addAttestationsBytes(ByteString value) {
            copyOnWrite();
            addAttestationsBytesTo((ListAppConfigRequest) instance, value);
            return this;
        }

        public final Builder clearAttestations() {
            copyOnWrite();
            clearAttestationsOn((ListAppConfigRequest) instance);
            return this;
        }

        public final Builder clearPublicKey() {
            copyOnWrite();
            clearPublicKeyOn((ListAppConfigRequest) instance);
            return this;
        }

        @Override
        public final String getAttestations(int index) {
            return ((ListAppConfigRequest) instance).getAttestations(index);
        }

        @Override
        public final ByteString getAttestationsBytes(int index) {
            return ((ListAppConfigRequest) instance).getAttestationsBytes(index);
        }

        @Override
        public final int getAttestationsCount() {
            return ((ListAppConfigRequest) instance).getAttestationsCount();
        }

        @Override
        public final List<String> getAttestationsList() {
            return Collections.unmodifiableList(
                    ((ListAppConfigRequest) instance).getAttestationsList());
        }

        @Override
        public final String getPublicKey() {
            return ((ListAppConfigRequest) instance).getPublicKey();
        }

        @Override
        public final ByteString getPublicKeyBytes() {
            return ((ListAppConfigRequest) instance).getPublicKeyBytes();
        }

        public final Builder setAttestations(int index, String value) {
            copyOnWrite();
            setAttestationsOn((ListAppConfigRequest) instance, index, value);
            return this;
        }

        public final Builder setPublicKey(String value) {
            copyOnWrite();
            setPublicKeyOn((ListAppConfigRequest) instance, value);
            return this;
        }

        public final Builder setPublicKeyBytes(ByteString value) {
            copyOnWrite();
            setPublicKeyBytesOn((ListAppConfigRequest) instance, value);
            return this;
        }

        // Used by dynamicMethod to create a fresh builder.
        public Builder(int i) {
            this();
        }
    }
}
