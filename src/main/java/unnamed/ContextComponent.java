/*
 * Keeps the context it is given in a final field for later use.
 */
package unnamed;

import android.content.Context;

/** A component built on a context. */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
