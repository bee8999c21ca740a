/*
 * Loaders say whether they accept a model, then build a request sized to the given width and
 * height.
 */
package unnamed;

/** Glide ModelLoader copy. */
public interface DataLoader {
    boolean accepts(Object model);

    ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options);
}
