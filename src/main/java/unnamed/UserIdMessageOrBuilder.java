package unnamed;

/** UserInfoOrBuilder under another name. */
public interface UserIdMessageOrBuilder extends UserInfoOrBuilder {
}
