/*
 * Wraps the entry an edit targets; the reference is final.
 */
package unnamed;

/** DiskLruCache.Editor copy: the edit open on an entry. */
public final class DiskCacheEditorState {
    public final DiskCacheEntry entry;

    public DiskCacheEditorState(DiskCacheEntry entry) {
        this.entry = entry;
    }
}
