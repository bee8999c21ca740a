/*
 * Both values are final and set once by the constructor; the class sends no request itself.
 */
package unnamed;

/** Glide HttpUrlFetcher copy: a URL and its timeout in ms. */
public final class UrlFetcher implements ResourceFetcher {
    public final RemoteUrl url;
    public final int timeout;

    public UrlFetcher(RemoteUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
