/*
 * Passes its arguments to InsetsImpl31 and declares its own CONSUMED wrapper of the platform's
 * consumed insets.
 */
package unnamed;

/** Platform insets from API 34. */
public class InsetsImpl34 extends InsetsImpl31 {
    public static final WindowInsetsWrapper CONSUMED = new WindowInsetsWrapper(android.view.WindowInsets.CONSUMED);

    public InsetsImpl34(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
