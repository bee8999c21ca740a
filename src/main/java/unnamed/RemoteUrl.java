/*
 * Keys by URL text: equals, hashCode and toString all use url alone, so equal strings make equal
 * keys.
 */
package unnamed;

/** Glide GlideUrl copy: a URL, compared by its text. */
public final class RemoteUrl implements CacheKey2 {
    public final String url;

    public RemoteUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        // url must be non-null, since equals and hashCode dereference it.
        return o instanceof RemoteUrl && url.equals(((RemoteUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
