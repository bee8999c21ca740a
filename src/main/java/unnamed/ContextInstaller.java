/*
 * Immutable pair of a platform Context and an int kind, both fixed at construction and read
 * through final fields.
 */
package unnamed;

import android.content.Context;

/** The installer a ServiceHost of type 19 keeps for its context. */
public class ContextInstaller {
    public final Context context;
    public final int kind;

    public ContextInstaller(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
