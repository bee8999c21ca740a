/*
 * Base for background work that keeps the Context and WorkManager WorkerParameters it was built
 * with, plus a stop counter and a stopped flag, and leaves subclasses to supply the work result
 * and the failure result as WeakOwnerFuture values.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractWorker {
   public final Context context;
   public final AtomicInteger stopCount = new AtomicInteger(-256);
   public boolean stopped;
   public final WorkerParameters workerParams;

   public AbstractWorker(Context context, WorkerParameters workerParams) {
      this.context = context;
      this.workerParams = workerParams;
   }

   public abstract WeakOwnerFuture createFailureResult();

   public abstract WeakOwnerFuture createWorkResult();
}
