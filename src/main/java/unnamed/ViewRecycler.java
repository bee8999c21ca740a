/*
 * Subclasses define how recycling the cached holder at an index works; cachedViews is the list
 * those indexes refer to.
 */
package unnamed;

import java.util.ArrayList;

/** RecyclerView's Recycler copy: its cached view holders. */
public abstract class ViewRecycler {
    public final ArrayList<ItemHolder> cachedViews = new ArrayList<>();

    public abstract void recycleCachedViewAt(int cachedViewIndex);
}
