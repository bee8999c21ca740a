/*
 * Takes back bitmaps that callers are done with, so they can be handed out again.
 */
package unnamed;

import android.graphics.Bitmap;

/** Glide BitmapPool copy: takes back bitmaps for reuse. */
public interface BitmapPool {
    void put(Bitmap bitmap);
}
