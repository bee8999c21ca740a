package unnamed;

/** gRPC's retry plan for a call (RetriableStream's), as RetryState holds it. */
public final class RetryInfo {
}
