/*
 * A RecyclerView scroll listener holding a kind number and an untyped target, both fixed at
 * construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.OnScrollListener copies merged under one class; kind 1 is FastScroller's (target the scroller). */
public final class ScrollChangeListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
