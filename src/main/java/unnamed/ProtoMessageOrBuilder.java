package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/** The runtime's MessageLiteOrBuilder under another name. */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
