/*
 * Drives a view's ViewPropertyAnimator through a weak reference, so holding this object does not
 * keep the view alive. Every method does nothing once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
   public final WeakReference viewRef;

   public WeakViewAnimator(View view) {
      this.viewRef = new WeakReference<>(view);
   }

   public final void setAlpha(float alpha) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().alpha(alpha);
      }

   }

   public final void cancelAnimation() {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().cancel();
      }

   }

   public final void setDuration2(long duration) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().setDuration(duration);
      }

   }

   public final void setListener2(ViewAnimationListener jobNode) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         if (jobNode != null) {
            // ListenerBridge adapts the listener for the animator and is also given the view; a
            // null listener removes any listener that was set.
            view.animate().setListener(new ListenerBridge(jobNode, view));
         } else {
            view.animate().setListener(null);
         }
      }

   }

   public final void setTranslationY(float dy) {
      View view = (View)this.viewRef.get();
      if (view != null) {
         view.animate().translationY(dy);
      }

   }

   /**
    * setDuration and setListener only forward to setDuration2 and setListener2.
    */
   public final void setDuration(long duration) {
      setDuration2(duration);
   }

   public final void setListener(ViewAnimationListener listener) {
      setListener2(listener);
   }
}
