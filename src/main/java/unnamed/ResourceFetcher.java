package unnamed;

/** Glide DataFetcher copy. */
public interface ResourceFetcher {
}
