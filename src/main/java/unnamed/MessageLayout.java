package unnamed;

/** Protobuf's Schema copy: how one message class is read and written. */
public interface MessageLayout {
}
