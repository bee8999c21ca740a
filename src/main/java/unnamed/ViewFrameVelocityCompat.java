/*
 * Forwards a frame content velocity to a view, silently skipping platforms where the method is
 * missing.
 */
package unnamed;

import android.view.View;

public abstract class ViewFrameVelocityCompat {
    public static void setFrameVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
        }
    }
}
