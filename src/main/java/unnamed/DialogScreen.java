/*
 * Holds a dialog reference; getOwner always throws unless a subclass overrides it.
 */
package unnamed;

/** A dialog's host screen: its dialog and owner. */
public class DialogScreen {
    public Object dialog;

    public Object getOwner() {
        throw new UnsupportedOperationException("getOwner");
    }
}
