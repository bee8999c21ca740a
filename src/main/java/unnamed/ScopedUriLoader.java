/*
 * Loader for Uri models that packs two other loaders, the requested size, the options and a target
 * data class into a UriFileFetcher. The request is keyed by the Uri alone.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class ScopedUriLoader implements DataLoader {
    public final Context context;
    public final DataLoader firstLoader;
    public final DataLoader secondLoader;
    public final Class dataClass;

    public ScopedUriLoader(Context context, DataLoader firstLoader, DataLoader secondLoader, Class dataClass) {
        // Keeps the application context, so the loader does not hold on to a shorter-lived context
        // passed in.
        this.context = context.getApplicationContext();
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean accepts(Object model) {
        Uri uri = (Uri) model;
        // Accepts only on API 29 and newer, and only Uris that Checks.isMediaUri allows. On older
        // devices it accepts nothing.
        return Build.VERSION.SDK_INT >= 29 && Checks.isMediaUri(uri);
    }

    @Override
    public final ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        // width, height and options reach the fetcher but not the key.
        ValueKey key = new ValueKey(uri);
        Object defaults = UriFileFetcher.defaults;
        return new ResourceRequest(
                key,
                new UriFileFetcher(
                        this.context,
                        this.firstLoader,
                        this.secondLoader,
                        uri,
                        width,
                        height,
                        options,
                        this.dataClass
                )
        );
    }
}
