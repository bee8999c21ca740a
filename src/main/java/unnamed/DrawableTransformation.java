/*
 * Applies a bitmap Transformation to a Drawable resource. It first converts the drawable into a
 * bitmap-backed resource using Glide's bitmap pool, then wraps the transformed result back as a
 * drawable resource. isRequired decides whether a drawable that cannot be converted passes through
 * unchanged or fails.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation {

    public final Transformation transformation;

    public final boolean isRequired;

    public DrawableTransformation(Transformation transformation, boolean isRequired) {
        this.transformation = transformation;
        this.isRequired = isRequired;
    }

    @Override // unnamed.Transformation
    public final NodeHolder transform(Context context, NodeHolder resource, int outWidth, int outHeight) {
        NodeHolder transform;
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a;
        Drawable drawable = (Drawable) resource.get();
        DrawableResource convert = DrawableToBitmap.convert(bitmapPool, drawable, outWidth, outHeight);
        if (convert != null) {
            transform = this.transformation.transform(context, convert, outWidth, outHeight);
            // If the wrapped transformation returned the converted resource itself, nothing
            // changed. That intermediate is recycled and the original drawable resource is
            // returned.
            if (!transform.equals(convert)) {
                Resources resources = context.getResources();
                return new DrawableResource(resources, transform);
            }
            transform.recycle();
            return resource;
        } else if (!this.isRequired) {
            return resource;
        } else {
            // When the transformation is required, the failure is reported through Errors.raise
            // with a message naming the drawable.
            Errors.raise(drawable, " to a Bitmap", "Unable to convert ");
            return null;
        }
    }

    @Override // unnamed.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the wrapped transformation is compared. Two instances that differ only in
        // isRequired are therefore equal and share a hash code and disk cache key.
        if (obj instanceof DrawableTransformation) {
            return this.transformation.equals(((DrawableTransformation) obj).transformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }
}
