/*
 * Holds the directory its files live in, as an untyped mutable field.
 */
package unnamed;

/** Crashlytics' FileStore copy: its files directory. */
public class FileStore {
    public Object directory;
}
