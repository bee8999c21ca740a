/*
 * Wraps a call to ScreenTracker.dispatch in a Runnable, capturing two events, a delay and a
 * notify-only flag, and passes null as the final argument.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
  public final DispatchEvent event2;
  public final DispatchEvent event1;
  public final long delayMillis;
  public final boolean notifyOnly;
  public final ScreenTracker parent;

  public DispatchTask2(
      ScreenTracker parent, DispatchEvent event1, DispatchEvent event2, long delayMillis, boolean notifyOnly) {
    // The first constructor event is stored in event2 and the second in event1, and run passes
    // event2 first, so dispatch gets them in constructor order.
    this.event2 = event1;
    this.event1 = event2;
    this.delayMillis = delayMillis;
    this.notifyOnly = notifyOnly;
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.dispatch(event2, event1, delayMillis, notifyOnly, null);
  }
}
