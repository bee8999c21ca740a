/*
 * Immutable pair of the cache directory and the number of value files per key, e.g. valueCount 1
 * means one file per entry.
 */
package unnamed;

import java.io.File;

/** DiskLruCache copy: the cache's folder and its number of values per key. */
public final class DiskCacheEditor {
    public final File directory;
    public final int valueCount;

    public DiskCacheEditor(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
