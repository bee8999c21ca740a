/*
 * Weakly references a tracked object while keeping its non-null key and progressive flag, copied
 * at construction, so both stay readable after the referent is collected and enqueued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakRequestRef extends WeakReference {
   public final CacheKey2 key;
   public NodeHolder nextRef;
   public final boolean origIsProgressive;

   public WeakRequestRef(CacheKey2 key, TrackedObject referent, ReferenceQueue queue) {
      super(referent, queue);
      IntentUtils.checkNotNull("Argument must not be null", key);
      this.key = key;
      this.origIsProgressive = referent.isProgressive;
      this.nextRef = null;
   }
}
