/*
 * Holds a Handler and the object that goes with its message. Both public fields can be reassigned.
 */
package unnamed;

import android.os.Handler;

/** AppCompat's AlertController as ClickRouter kind 1 reads it: its handler and the dialog sent with message 1 (dismiss). */
public class HandlerHolder {
    public Handler handler;
    public Object messageObject;
}
