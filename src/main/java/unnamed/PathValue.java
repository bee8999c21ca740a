/*
 * Wraps a path string; toString gives back exactly that string, unchanged.
 */
package unnamed;

/** A file path. */
public final class PathValue {
    public final String path;

    public PathValue(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
