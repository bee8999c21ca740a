package unnamed;

/** The session a Serializer's update callbacks are told about. */
public final class SessionHandle {
}
