/*
 * One-method factory that turns an asset manager and a source path into a fetch task.
 */
package unnamed;

import android.content.res.AssetManager;

/** Glide's AssetUriLoader.AssetFetcherFactory copy: the fetcher of an asset path. */
public interface AssetFetcherFactory {
    FetchTask openFontAsset(AssetManager assetManager, String source);
}
