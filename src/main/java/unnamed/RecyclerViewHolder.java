/*
 * Holds one item view, fixed at construction in a final field.
 */
package unnamed;

/** A holder of one list item view. */
public class RecyclerViewHolder {
    public final android.view.View itemView;

    public RecyclerViewHolder(android.view.View itemView) {
        this.itemView = itemView;
    }
}
