/*
 * Supplies randomness from the current thread's ThreadLocalRandom, so threads do not share one
 * Random.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
   @Override
   public final Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
       random.getClass();
      return random;
   }

   @Override
   public final int nextRandomInt() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      // The upper bound is exclusive, so this returns 5501 through 5509.
      return random.nextInt(5501, 5510);
   }
}
