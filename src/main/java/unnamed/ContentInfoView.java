/*
 * Read-only view of a content payload, exposing its parts and, through getContentInfo, the
 * platform object it wraps.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** ContentInfoCompat's platform-backed compat copy: the clip, source, flags and the wrapped ContentInfo. */
public interface ContentInfoView {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
