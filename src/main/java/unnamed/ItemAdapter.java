/*
 * Base list adapter: subclasses report the item count, create a holder for each type and bind
 * holders by position. Every item is type 0 unless itemType is overridden.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final int typeCount;
    public final AdapterObservable pool;

    public ItemAdapter() {
        this.typeCount = 1;
        this.pool = new AdapterObservable();
    }

    public abstract int itemCount();

    public int itemType(final int position) {
        return 0;
    }

    public abstract void bindHolder(final ItemHolder holder, final int position);

    public abstract ItemHolder createHolder(final ViewGroup parent, final int type);
}
