/*
 * Holds the kind number that selects which file-opening behaviour applies.
 */
package unnamed;

/** Glide's FileLoader.FileOpener copy, picked by kind. */
public class FileOpener {
    public final int kind;

    public FileOpener(int kind) {
        this.kind = kind;
    }
}
