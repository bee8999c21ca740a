/*
 * Implementations give the held object, its size, and its release.
 */
package unnamed;

/** Glide Resource copy: a held resource, its size, and its release. */
public interface NodeHolder {
    Object get();

    void recycle();

    int size();
}
