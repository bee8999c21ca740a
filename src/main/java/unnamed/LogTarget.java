package unnamed;

/** gRPC InternalLogId: the id a channel's log lines are tagged with (JulLogAdapter's target). */
public final class LogTarget {
}
