/*
 * Wraps either a ready bitmap with the pool it goes back to, or another bitmap resource that is
 * shown through Resources as a BitmapDrawable. The constructor used decides which path every
 * method takes. get, recycle and size each test bitmap for null to choose between the two.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Glide BitmapResource / LazyBitmapDrawableResource copy: a bitmap, or a drawable over a bitmap resource. */
public final class DrawableResource implements NodeHolder {
    public final Resources resources;
    public final NodeHolder bitmapResource;
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public DrawableResource(Resources resources, NodeHolder bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
        this.bitmap = null;
        this.pool = null;
    }

    public DrawableResource(Bitmap bitmap, BitmapPool pool) {
        this.resources = null;
        this.bitmapResource = null;
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Object get() {
        // The drawable path builds a new BitmapDrawable on every call, over whatever the inner
        // resource returns at that moment.
        return bitmap != null ? bitmap : new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public void recycle() {
        if (bitmap != null) {
            pool.put(bitmap);
        } else {
            bitmapResource.recycle();
        }
    }

    @Override
    public int size() {
        // Counts the bitmap's allocated bytes, which can be more than its pixels need when the
        // bitmap was reused.
        return bitmap != null ? bitmap.getAllocationByteCount() : bitmapResource.size();
    }
}
