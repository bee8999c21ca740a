/*
 * On dialog dismissal, takes the MainViewModel2 from the owner's viewModel holder and performs its
 * settings store's handle action.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final ViewModelHolder owner;

   public DismissListener(ViewModelHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ((MainViewModel2)this.owner.viewModel.getValue()).settingsStore.handle.perform();
   }
}
