/*
 * Recycler view holder whose item view is the binding's root, which must be a LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LinearLayoutViewHolder extends RecyclerViewHolder {
   public final ItemViewBinding binding;

   public LinearLayoutViewHolder(ItemViewBinding binding) {
      super((LinearLayout)binding.root);
      this.binding = binding;
   }
}
