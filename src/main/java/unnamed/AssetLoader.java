/*
 * Groups an asset manager with a fetcher factory and a kind for loading assets; all three are
 * public fields fixed at construction.
 */
package unnamed;

import android.content.res.AssetManager;

/** Glide's AssetUriLoader copy: loads assets through a fetcher factory. */
public final class AssetLoader implements Loader {
    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public Object load() {
        throw new UnsupportedOperationException("load");
    }
}
