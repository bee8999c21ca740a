package unnamed;

/** grpc's RetriableStream statics, read as the drain task loads the class. */
public class StreamDefaults {
}
