/*
 * Lifecycle observer that mirrors start and stop into one shared TypedHolder flag: it starts
 * false, becomes true on onStart and false on onStop.
 */
package unnamed;

public final class ForegroundObserver implements LifecycleObserver {
   public static final ForegroundObserver INSTANCE = new ForegroundObserver();
   public static final TypedHolder isForeground;

   static {
      isForeground = new TypedHolder(false);
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      isForeground.setValue(true);
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      isForeground.setValue(false);
   }
}
