/*
 * Setter-style builder: set the link, flags and extras in any order, then build() returns the
 * finished ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** AndroidX ContentInfoCompat.BuilderCompat copy: the builder of a drag/paste payload. */
public interface ContentInfoBuilder {
    ContentPayload build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
