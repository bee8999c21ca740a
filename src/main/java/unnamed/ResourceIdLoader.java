/*
 * DataLoader holding Android Resources and a second DataLoader named uriLoader, both final and
 * fixed at construction; both DataLoader methods are overridden.
 */
package unnamed;

import android.content.res.Resources;

/** Glide's ResourceLoader copy: resource ids through a Uri loader. */
public class ResourceIdLoader implements DataLoader {
    public final Resources resources;
    /**
     * A second DataLoader held by composition; the constructor stores it as passed, without a null
     * check.
     */
    public final DataLoader uriLoader;

    public ResourceIdLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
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
