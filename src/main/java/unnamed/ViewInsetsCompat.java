/*
 * SDK_INT is read once when the class initialises and kept as a constant.
 */
package unnamed;

/** The API level the insets helpers were set up for. */
public final class ViewInsetsCompat {
    private ViewInsetsCompat() {}

    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;
}
