package unnamed;

/** ActionMenuView.OnMenuItemClickListener copy (the Toolbar's, held in a ClientHolder). */
public interface ItemClickListener {
}
