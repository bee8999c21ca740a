/*
 * Adds nothing to InsetsImplLegacy: its constructor passes the host and platform insets upward.
 */
package unnamed;

/** Platform insets from API 28 (display cutouts). */
public class InsetsImpl28 extends InsetsImplLegacy {
    public InsetsImpl28(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
