/*
 * Fetch task holding an asset manager, an asset path and a kind, all fixed at construction.
 */
package unnamed;

import android.content.res.AssetManager;

/** Glide's AssetPathFetcher copy (kind 0: file descriptor), for an asset path. */
public final class AssetFetchTask extends FetchTask {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetFetchTask(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
