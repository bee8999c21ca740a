/*
 * Holds a Context and an optional pending Task as a value, where equality and hashing use both.
 */
package unnamed;

import android.content.Context;

public final class PingTask {
  public final Context context;
  public Task pendingTask;
  /** The next scheduled ping (StateDispatchFunction and PingRunnable schedule it through Scheduler). */
  public CancelableJob handle;

  public PingTask(Context context) {
    this.pendingTask = null;
    this.context = context;
  }

  public final boolean equals(Object that) {
    if (this != that) {
      if (that instanceof PingTask) {
        PingTask pingTask2 = (PingTask)that;
        if (this.context.equals(pingTask2.context) && StringUtils.areEqual(this.pendingTask, pingTask2.pendingTask)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    Task task;
    // A null task adds 0; for example, a context hash of 2 with no task gives 2*31+0 = 62.
    int n = this.context.hashCode() * 31;
    return n + ((task = this.pendingTask) == null ? 0 : task.hashCode());
  }

  public final String toString() {
    return "Session(context=" + this.context + ", pendingTask=" + this.pendingTask + ")";
  }
}
