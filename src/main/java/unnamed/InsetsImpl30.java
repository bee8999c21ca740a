/*
 * Passes its arguments to InsetsImpl29. Its CONSUMED wraps the platform's consumed-insets
 * constant, which exists from API 30.
 */
package unnamed;

/** Platform insets from API 30 (inset types). */
public class InsetsImpl30 extends InsetsImpl29 {
    public static final WindowInsetsWrapper CONSUMED = new WindowInsetsWrapper(android.view.WindowInsets.CONSUMED);

    public InsetsImpl30(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
