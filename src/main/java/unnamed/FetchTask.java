package unnamed;

/** Glide's DataFetcher copy. */
public abstract class FetchTask {
}
