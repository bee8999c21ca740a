package unnamed;

/** grpc-core's ManagedClientTransport as InternalSubchannel holds the one to shut down (a ConnectionTransport). */
public interface ManagedTransport extends ConnectionTransport {
}
