package unnamed;

/** RecyclerView.Adapter under the merged code's name (LogAdapter's base). */
public abstract class ViewAdapter extends LogViewListener {
}
