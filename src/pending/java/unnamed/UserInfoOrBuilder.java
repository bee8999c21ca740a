package unnamed;

public interface UserInfoOrBuilder extends ProtoMessageOrBuilder {

    @Override
    ProtoMessage getDefaultInstanceForType();

    /**
     * The user id accessors are both deprecated; new code should not depend on them.
     */
    @Deprecated
    String getUserId();

    @Deprecated
    ProtoBytes getUserIdBytes();

    @Override
    boolean isInitialized();
}
