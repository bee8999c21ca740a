package unnamed;

/** grpc-core RetriableStream: the stream of a call that retries over substreams (named as an owner only). */
public class RetryingStream {
}
