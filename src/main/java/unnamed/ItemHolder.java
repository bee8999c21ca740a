package unnamed;

/** A view holder of an ItemAdapter. */
public class ItemHolder {
    public final android.view.View itemView;

    public ItemHolder(android.view.View itemView) {
        this.itemView = itemView;
    }
}
