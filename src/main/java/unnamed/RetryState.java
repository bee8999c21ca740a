/*
 * Mutable holder that pairs a ready flag with a RetryInfo.
 */
package unnamed;

public final class RetryState {
   public boolean ready;
   public RetryInfo retryInfo;
}
