package unnamed;

/** Kotlin Flow copy: a stream of results. */
public interface ResultType {
}
