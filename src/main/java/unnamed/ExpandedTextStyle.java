/*
 * Holds the long text a notification shows when expanded.
 */
package unnamed;

/** The expanded (big text) style of a notification built by NotificationBuilder. */
public class ExpandedTextStyle {
    public CharSequence bigText;
}
