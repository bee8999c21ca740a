/*
 * Loader that claims any model boxed as an Integer and keeps Resources plus loader defaults in
 * final fields set once.
 */
package unnamed;

import android.content.res.Resources;

/** Glide's ResourceLoader copy: loads models that are resource ids from the held Resources. */
public final class ResourceDataLoader implements DataLoader {
    public final Resources resources;
    public final LoaderDefaults defaults;

    public ResourceDataLoader(Resources resources, LoaderDefaults defaults) {
        this.resources = resources;
        this.defaults = defaults;
    }

    @Override
    public boolean accepts(Object model) {
        // Only Integer models pass; a null model fails instanceof, so it is rejected, as are Long
        // or String values.
        return model instanceof Integer;
    }

    @Override
    public ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options) {
        throw new UnsupportedOperationException("ResourceDataLoader.buildRequest");
    }
}
