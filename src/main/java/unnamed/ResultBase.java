package unnamed;

/** Base of a worker's success and failure results. */
public abstract class ResultBase {
}
