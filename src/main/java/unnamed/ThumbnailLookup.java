/*
 * Queries a URI for thumbnail rows and returns a Cursor, which the caller closes.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Glide's ThumbnailQuery copy: the thumbnail rows of a media URI. */
public interface ThumbnailLookup {
    Cursor queryThumbnail(Uri uri);
}
