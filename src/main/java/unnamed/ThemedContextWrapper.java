/*
 * getTheme returns the theme assigned from outside when one is set, and otherwise the wrapper's
 * own theme. Assigning null goes back to the wrapper's own theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/** A context wrapper whose theme is set from outside (AppCompat's ContextThemeWrapper). */
public final class ThemedContextWrapper extends ContextThemeWrapper {
    public Resources.Theme theme;

    public ThemedContextWrapper(Context base) {
        // A theme resource of 0 names no theme, so until theme is assigned the superclass picks
        // its own default.
        super(base, 0);
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }
}
