/*
 * Per-key disk cache entry that keeps one length plus one clean file and one temporary file for
 * each value slot. The number of slots and the directory come from the editor.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
    public boolean readable;
    public DiskCacheEditorState currentEditor;
    public final DiskCacheEditor editor;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public DiskCacheEntry(DiskCacheEditor editor, String str) {
        this.editor = editor;
        this.key = str;
        int i = editor.valueCount;
        File directory = editor.directory;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        // Example: key "abc" with valueCount 2 gives files abc.0, abc.0.tmp, abc.1 and abc.1.tmp
        // in the directory.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(i2);
            this.cleanFiles[i2] = new File(directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(directory, sb.toString());
            // Truncates back to "key." so the next index is appended to a fresh prefix.
            sb.setLength(length);
        }
    }

    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            // Each length is preceded by a space, so {3, 10} yields " 3 10" and an empty array
            // yields an empty string.
            sb.append(' ').append(j);
        }

        return sb.toString();
    }
}
