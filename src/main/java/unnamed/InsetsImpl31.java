/*
 * Passes the host and platform insets to InsetsImpl30 without adding behaviour.
 */
package unnamed;

/** Platform insets from API 31. */
public class InsetsImpl31 extends InsetsImpl30 {
    public InsetsImpl31(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
