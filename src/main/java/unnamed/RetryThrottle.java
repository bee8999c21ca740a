/*
 * Token bucket whose counts are kept scaled by 1000 in an AtomicInteger, so concurrent failures
 * never lose a decrement.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** gRPC RetriableStream.Throttle: token bucket in thousandths; a qualified failure takes 1000 tokens. */
public final class RetryThrottle {
    public final AtomicInteger tokenCount;
    public final int maxTokens;
    public final int tokenRatio;
    public final int threshold;

    public RetryThrottle(float maxTokens, float tokenRatio) {
        // Example: maxTokens 10 and ratio 0.1 give maxTokens 10000, tokenRatio 100 and threshold
        // 5000; the fifth failure leaves 5000 and returns false.
        this.tokenRatio = (int) (tokenRatio * 1000);
        this.maxTokens = (int) (maxTokens * 1000);
        this.threshold = this.maxTokens / 2;
        this.tokenCount = new AtomicInteger(this.maxTokens);
    }

    /** False once the tokens fall to the threshold or below: no more retries or hedges. */
    public boolean onQualifiedFailure() {
        while (true) {
            int current = tokenCount.get();
            if (current == 0) {
                return false;
            }
            // Clamped at zero; the CAS loop retries if another thread changed the count in
            // between.
            int updated = Math.max(current - 1000, 0);
            if (tokenCount.compareAndSet(current, updated)) {
                return updated > threshold;
            }
        }
    }
}
