package unnamed;

import java.util.Random;

// Utility to compute next call back off time.
public final class JitteredBackoff {
  public double deviation;
  public Random random;
  public long maxDelay;
  public double multiplier;
  public long currentDelay;

  /**
   * Advances the stored delay for the next call, then returns the previous delay shifted by a
   * random jitter.
   */
  public final long nextDelay() {
    long previousDelay = this.currentDelay;
    // Growth is capped at maxDelay, but the returned value may exceed it by the jitter.
    this.currentDelay = Math.min((long) (this.currentDelay * multiplier), maxDelay);

    // Random offset within +/- deviation times the previous delay.
    double deviationMultiplier = -deviation;
    double previousDelayDouble = previousDelay;
    double minDelay = previousDelayDouble * deviationMultiplier;
    double maxDelay = previousDelayDouble * deviation;
    Checks.checkArgument(maxDelay >= minDelay);
    // Example: previous 1000, deviation 0.2 gives an offset in [-200, 200), so a result between
    // 800 and 1200.
    long offset = (long) (random.nextDouble() * (maxDelay - minDelay) + minDelay);
    return previousDelay + offset;
  }
}
