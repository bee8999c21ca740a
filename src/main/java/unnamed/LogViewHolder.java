/*
 * Binds one log row and installs its long-press copy handler once, in the constructor, so the
 * handler stays across rebinds.
 */
package unnamed;

/** One log row; a long press copies its text (CopyLogOnLongClick). */
public final class LogViewHolder extends ViewHolder2 {
    public final LogBinding binding;

    public LogViewHolder(LogViewListener adapter, LogBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnLongClickListener(new CopyLogOnLongClick(this, adapter));
    }
}
