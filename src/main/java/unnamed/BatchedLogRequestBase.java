package unnamed;

/** Abstract base of the batched log request value (BatchedLogRequest). */
public abstract class BatchedLogRequestBase {
}
