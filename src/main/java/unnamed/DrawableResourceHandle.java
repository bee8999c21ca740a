/*
 * Pairs Resources with a wrapped ResourceHandle so the resource can later be shown as a drawable.
 * It only stores the two and has no behavior of its own.
 */
package unnamed;

import android.content.res.Resources;

/** Glide's LazyBitmapDrawableResource copy: a resource shown as a drawable with the resources. */
public final class DrawableResourceHandle implements ResourceHandle {
    public final Resources resources;
    public final ResourceHandle resource;

    public DrawableResourceHandle(Resources resources, ResourceHandle resource) {
        this.resources = resources;
        this.resource = resource;
    }
}
