package unnamed;

/**
 * Type 0 posts an empty event to progressState; any other type posts to errorState. Both return
 * Unit.
 */
public final class PendingSignalTask implements Action {
   public final int type;
   public final MainViewModel viewModel;

   public PendingSignalTask(MainViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result = kotlin.Unit.INSTANCE;
      switch (this.type) {
         case 0:
            this.viewModel.progressState.h(new ConsumableEvent(null));
            return result;
         default:
            this.viewModel.errorState.h(new ConsumableEvent(null));
            return result;
      }
   }
}
