/*
 * Pairs a SessionHelper scheduler with an identity-keyed map and an optional
 * ScheduledExecutorService; DEFAULT is one shared registry built with SessionHelper(29).
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorRegistry {
   public static final ExecutorRegistry DEFAULT = new ExecutorRegistry(new SessionHelper(29));
   /**
    * IdentityHashMap compares keys by reference, so equal but distinct keys get separate entries.
    */
   public final IdentityHashMap entries;
   public ScheduledExecutorService executor;
   public final SessionHelper scheduler;

   public ExecutorRegistry(SessionHelper scheduler) {
      this.scheduler = scheduler;
      this.entries = new IdentityHashMap();
   }
}
