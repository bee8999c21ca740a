package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The log list's adapter type (RecyclerView.Adapter over ViewHolder2); LogAdapter is the one subclass. */
public abstract class LogViewListener extends RecyclerView.Adapter<ViewHolder2> {
}
