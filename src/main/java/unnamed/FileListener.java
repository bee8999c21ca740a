/*
 * Callback told the path of a watched file each time that file changes.
 */
package unnamed;

/** Told of changes to a watched file path. */
public interface FileListener {
    void onFileChanged(String path);
}
