/*
 * Turns a drawable into a DrawableResource. If the drawable already has a bitmap, that bitmap is
 * used. Otherwise the drawable is drawn onto a new ARGB_8888 bitmap at the requested size or its
 * intrinsic size. Returns null when no positive size can be found.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Glide DrawableToBitmapConverter copy: a bitmap drawable's bitmap, or the drawable drawn onto a new bitmap. */
public final class DrawableToBitmap {
    private DrawableToBitmap() {
    }

    public static DrawableResource convert(BitmapPool pool, Drawable drawable, int width, int height) {
        // getCurrent picks the state that is actually shown, so a state-list drawable gives its
        // active child.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            // the drawable's own bitmap is not the pool's to take back
            return new DrawableResource(((BitmapDrawable) drawable).getBitmap(), bitmap -> { });
        }
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        // A ColorDrawable, for example, reports intrinsic size -1, so without a requested size
        // nothing is drawn.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return new DrawableResource(bitmap, pool);
    }
}
