/*
 * Wraps platform WindowInsets in an InsetsImpl chosen by the running SDK level, so callers use one
 * type across Android releases. c builds a wrapper and, when the view is attached, adds the root
 * insets, root view bounds and system UI visibility. b unwraps back to platform insets when the
 * implementation holds them. Equality and hashing delegate to impl, and CONSUMED is chosen once
 * when the class loads.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsWrapper {
    public final InsetsImpl impl;
    public static WindowInsetsWrapper CONSUMED;

    /**
     * The no-arg wrapper uses the base InsetsImpl and is given no platform insets.
     */
    public WindowInsetsWrapper() {
        this.impl = new InsetsImpl(this);
    }

    public WindowInsetsWrapper(WindowInsets insets) {
        InsetsImpl selected;
        // Checks run from newest to oldest, so API 33 gets InsetsImpl31 and API 27 falls back to
        // InsetsImplLegacy.
        if (Build.VERSION.SDK_INT >= 35) {
            selected = new InsetsImpl35(this, insets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            selected = new InsetsImpl34(this, insets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            selected = new InsetsImpl31(this, insets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            selected = new InsetsImpl30(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            selected = new InsetsImpl29(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            selected = new InsetsImpl28(this, insets);
        } else {
            selected = new InsetsImplLegacy(this, insets);
        }

        this.impl = selected;
    }

    /**
     * Shrinks each side by the given amount and clamps at 0; for example, left 10 inset by 15
     * gives 0. When no side changes, the same object is returned.
     */
    public static EdgeInsets inset(EdgeInsets insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft != insets.left || newTop != insets.top || newRight != insets.right || newBottom != insets.bottom) {
            insets = EdgeInsets.of(newLeft, newTop, newRight, newBottom);
        }

        return insets;
    }

    /**
     * requireNonNull rejects null insets at once. A null or detached view gets the bare wrapper
     * with no root data.
     */
    public static WindowInsetsWrapper c(WindowInsets insets, View view) {
        WindowInsetsWrapper result = new WindowInsetsWrapper(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap states = ViewSupport.viewStates;
            WindowInsetsWrapper rootInsets = ViewInsetsReader.getRootInsets(view);
            InsetsImpl target = result.impl;
            target.setRootInsets(rootInsets);
            View rootView = view.getRootView();
            target.copyRootViewBounds(rootView);
            target.attachRootView(rootView);
            target.refresh();
            target.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }

        return result;
    }

    public final WindowInsets b() {
        InsetsImpl current = this.impl;
        // Returns null when the implementation is not a PlatformInsetsImpl.
        return current instanceof PlatformInsetsImpl ? ((PlatformInsetsImpl) current).platformInsets : null;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other instanceof WindowInsetsWrapper) {
            result = Objects.equals(this.impl, ((WindowInsetsWrapper) other).impl);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        InsetsImpl current = this.impl;
        int result;
        if (current == null) {
            result = 0;
        } else {
            result = current.hashCode();
        }

        return result;
    }

    static {
        // API 31 to 33 share InsetsImpl30.CONSUMED, and levels below 30 use the base
        // InsetsImpl.CONSUMED.
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED = InsetsImpl34.CONSUMED;
        } else if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = InsetsImpl30.CONSUMED;
        } else {
            CONSUMED = InsetsImpl.CONSUMED;
        }

    }
}
