/*
 * Wraps a single android.view.ContentInfo, a type that exists from API 31.
 */
package unnamed;

import android.view.ContentInfo;

/** AndroidX ContentInfoCompat's Compat31Impl copy: holds the platform ContentInfo. */
public final class PlatformContentInfo {
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        this.info = info;
    }
}
