/*
 * Both fields are public and mutable and start null, so whoever builds one must set the source key
 * and the fetcher.
 */
package unnamed;

/** Glide ModelLoader.LoadData: the source key and its fetcher. */
public final class LoadRequest {
    public Object sourceKey;
    public Fetcher fetcher;
}
