/*
 * Passes the host and platform insets to InsetsImpl28 and changes no behaviour.
 */
package unnamed;

/** Platform insets from API 29 (gesture insets). */
public class InsetsImpl29 extends InsetsImpl28 {
    public InsetsImpl29(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
