/*
 * First platform-backed level: hands the host and WindowInsets to PlatformInsetsImpl and adds
 * nothing.
 */
package unnamed;

/** Platform insets below API 28. */
public class InsetsImplLegacy extends PlatformInsetsImpl {
    public InsetsImplLegacy(WindowInsetsWrapper host, android.view.WindowInsets insets) {
        super(host, insets);
    }
}
