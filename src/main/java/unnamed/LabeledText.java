package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LabeledText extends MessageBase implements LabeledTextOrBuilder {
    public static final int LABEL_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    private static final LabeledText DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String label_ = "";
    private String text_ = "";

    public static final class Builder extends BuilderBase implements LabeledTextOrBuilder {
        private Builder() {
            super(LabeledText.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        @Override
        public String getLabel() {
            return ((LabeledText) instance).getLabel();
        }

        @Override
        public ByteString getLabelBytes() {
            return ((LabeledText) instance).getLabelBytes();
        }

        @Override
        public String getText() {
            return ((LabeledText) instance).getText();
        }

        @Override
        public ByteString getTextBytes() {
            return ((LabeledText) instance).getTextBytes();
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            LabeledText.setLabelStatic((LabeledText) instance, value);
            return this;
        }

        public Builder setLabelBytes(ByteString value) {
            copyOnWrite();
            LabeledText.setLabelBytesStatic((LabeledText) instance, value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            LabeledText.setTextStatic((LabeledText) instance, value);
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            LabeledText.setTextBytesStatic((LabeledText) instance, value);
            return this;
        }

        public Builder clearLabel() {
            copyOnWrite();
            LabeledText.clearLabelStatic((LabeledText) instance);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            LabeledText.clearTextStatic((LabeledText) instance);
            return this;
        }
    }

    static {
        LabeledText labeledText = new LabeledText();
        DEFAULT_INSTANCE = labeledText;
        MessageBase.registerDefaultInstance(LabeledText.class, labeledText);
    }

    private LabeledText() {
    }

    private void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    public static void clearLabelStatic(LabeledText labeledText) {
        labeledText.clearLabel();
    }

    public static void clearTextStatic(LabeledText labeledText) {
        labeledText.clearText();
    }

    public static LabeledText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    private void setLabel(String value) {
        value.getClass();
        this.label_ = value;
    }

    private void setLabelBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.label_ = value.toStringUtf8();
    }

    public static void setLabelStatic(LabeledText labeledText, String value) {
        labeledText.setLabel(value);
    }

    public static void setLabelBytesStatic(LabeledText labeledText, ByteString value) {
        labeledText.setLabelBytes(value);
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void setTextBytes(ByteString value) {
        Utf8Checks.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    public static void setTextStatic(LabeledText labeledText, String value) {
        labeledText.setText(value);
    }

    public static void setTextBytesStatic(LabeledText labeledText, ByteString value) {
        labeledText.setTextBytes(value);
    }

    public static LabeledText defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LabeledText parseDelimitedFrom(InputStream input) throws ParseException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LabeledText parseFrom(ByteBuffer data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(LabeledText prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LabeledText parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LabeledText parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LabeledText parseFrom(ByteString data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LabeledText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LabeledText parseFrom(byte[] data) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LabeledText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LabeledText parseFrom(InputStream input) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LabeledText parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LabeledText parseFrom(CodedInputStream input) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LabeledText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(DynamicMethodKind method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 3:
                return new LabeledText();
            case 4:
                return new Builder(0);
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"label_", "text_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LabeledText.class) {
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
    public String getLabel() {
        return this.label_;
    }

    @Override
    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(this.label_);
    }

    @Override
    public String getText() {
        return this.text_;
    }

    @Override
    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }
}
