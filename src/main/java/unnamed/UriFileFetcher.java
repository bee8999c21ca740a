/*
 * Gathers everything one media URI load needs: the two data loaders, the URI, the requested width
 * and height, the load options and the wanted data class. Every field is final and only the
 * constructor sets it, and the class has no loading logic of its own.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Glide QMediaStoreUriLoader's fetcher copy: what it needs to open a media URI. */
public final class UriFileFetcher implements ResourceFetcher {
    public static final Object defaults = new Object();
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final LoadOptions options;
    public final Class dataClass;

    public UriFileFetcher(Context context, DataLoader fileLoader, DataLoader uriLoader, Uri uri, int width, int height,
            LoadOptions options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
