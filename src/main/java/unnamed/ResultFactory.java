/*
 * Single-method factory contract: given a ConfigHolder3, return a DataLoader.
 */
package unnamed;

/** Glide's ModelLoaderFactory copy under FirebaseUtils' name: the loader it builds (an empty one). */
public interface ResultFactory {
    DataLoader createEmptyResult(ConfigHolder3 factory);
}
