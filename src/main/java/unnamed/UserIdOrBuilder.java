package unnamed;

/** UserInfoOrBuilder under another name. */
public interface UserIdOrBuilder extends UserInfoOrBuilder {
}
