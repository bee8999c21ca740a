package unnamed;

/** Protobuf's Schema under the merged code's name (a MessageLayout). */
public interface Schema extends MessageLayout {
}
