/*
 * Turns a list of futures into a new, started CollectedFuture on each apply call. The constructor
 * used picks the mode: mode 0 collects with a Completer, and mode 1 runs a CombineTask, wrapped by
 * TaskWrappers, on the SourceHolder's executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class AllSucceededFunction implements FutureTransform {
  /**
   * 0 from the (holder, count, list) constructor and 1 from the (holder, list, count) constructor;
   * apply treats any value but 0 as mode 1.
   */
  public final int mode;
  public final SourceHolder sourceHolder;
  public final int count;
  public final ArrayList futures;

  public AllSucceededFunction(SourceHolder sourceHolder, int count, ArrayList futures) {
    this.mode = 0;
    this.sourceHolder = sourceHolder;
    this.count = count;
    this.futures = futures;
  }

  public AllSucceededFunction(SourceHolder sourceHolder, ArrayList futures, int count) {
    this.mode = 1;
    this.sourceHolder = sourceHolder;
    this.futures = futures;
    this.count = count;
  }

  public final ListenableFuture apply(Object object) {
    int mode = this.mode;
    int index = 0;
    int count = this.count;
    ArrayList futures = this.futures;
    SourceHolder sourceHolder = this.sourceHolder;
    switch (mode) {
      case 0 : {
        ArrayList list = new ArrayList<>(count);
        CollectedFuture collectedFuture;
        // Only the first count entries of futures are read, so a count larger than the list makes
        // get throw IndexOutOfBoundsException.
        for (; index < count; index++) {
          if ((Boolean) FutureResults.getDone((Future) futures.get(index))) {
            ((List) sourceHolder.items).get(index).getClass();
            Assertions.fail();
            collectedFuture = null;
            return collectedFuture;
          }
        }
        FrozenList frozenList = FrozenList.copyOf(list);
        Completer completer = new Completer();
        collectedFuture = new CollectedFuture(frozenList, true);
        // The task takes the future itself, so it can only be attached after the future is built
        // and before start.
        collectedFuture.runningTask = new CollectTask(collectedFuture, completer);
        collectedFuture.start();
        return collectedFuture;
      }
      default : {
        // In mode 1 the argument must be an InputValue or the cast throws ClassCastException; mode
        // 0 ignores the argument.
        InputValue inputValue = (InputValue) object;
        FrozenList frozenList = FrozenList.copyOf(futures);
        WrappedTask wrappedTask = TaskWrappers.wrap(new CombineTask(sourceHolder, inputValue, count, futures));
        Executor executor = (Executor) sourceHolder.executor;
        CollectedFuture collectedFuture = new CollectedFuture(frozenList, false);
        collectedFuture.runningTask = new CollectTask(collectedFuture, wrappedTask, executor);
        collectedFuture.start();
        return collectedFuture;
      }
    }
  }
}
