/*
 * Report file as a name and its bytes. The array is stored as passed, not copied, so later writes
 * to it show through.
 */
package unnamed;

/** A Crashlytics report file: its name and bytes. */
public final class CrashReport extends AbstractPlaceholder {
    public final String filename;
    public final byte[] contents;

    public CrashReport(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
