/*
 * Contract for model loaders: handles tests a model, and buildLoadData builds its resource
 * request.
 */
package unnamed;

public interface ModelLoader {

    ResourceRequest buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);
}
