/*
 * Top of the chain: forwards the host and platform insets to InsetsImpl34.
 */
package unnamed;

/** Platform insets from API 35. */
public class InsetsImpl35 extends InsetsImpl34 {
    public InsetsImpl35(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
