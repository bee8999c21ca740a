package unnamed;

/** Abstract base of the batched log request value (BatchedLogRequest); the name is the shrunk one the code uses. */
public abstract class hj {
}
