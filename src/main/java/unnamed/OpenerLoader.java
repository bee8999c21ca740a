/*
 * A DataLoader built around a FileOpener, which is passed in at construction and kept in a public
 * final field.
 */
package unnamed;

/** Glide's FileLoader copy: a loader over a file opener. */
public class OpenerLoader implements DataLoader {
    public final FileOpener opener;

    public OpenerLoader(FileOpener opener) {
        this.opener = opener;
    }

    @Override
    public boolean accepts(Object model) {
        throw new UnsupportedOperationException("accepts");
    }

    @Override
    public ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options) {
        throw new UnsupportedOperationException("buildRequest");
    }
}
