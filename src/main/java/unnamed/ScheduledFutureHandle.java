/*
 * Action that cancels a wrapped ScheduledFuture when performed, passing false so a task that is
 * already running is not interrupted; toString labels it DisposableFutureHandle.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements Action2 {
   public final ScheduledFuture future;

   public ScheduledFutureHandle(ScheduledFuture future) {
      this.future = future;
   }

   @Override
   public final void perform() {
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DisposableFutureHandle[");
      builder.append(this.future);
      builder.append(']');
      return builder.toString();
   }
}
