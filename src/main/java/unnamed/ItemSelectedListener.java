package unnamed;

/** Toolbar.OnMenuItemClickListener copy (the action bar's, held in a ListenerAdapter). */
public interface ItemSelectedListener {
}
