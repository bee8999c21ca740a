package unnamed;

/** Protobuf's MessageLite under the merged code's name. */
public interface ProtoMessage extends com.google.protobuf.MessageLite {
}
