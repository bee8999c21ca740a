package unnamed;

/**
 * Two decisions are equal when they agree on whether to retry and on the backoff delay.
 */
public final class RetryDecision extends WorkResult {
    /** gRPC's RetryPlan under the same name (TypedHolder): whether to retry, and after how many nanoseconds. */
    public final boolean shouldRetry;
    public final long backoffNanos;

    public RetryDecision() {
        this(0L, true);
    }

    public RetryDecision(long backoffNanos, boolean shouldRetry) {
        this.backoffNanos = backoffNanos;
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RetryDecision.class != obj.getClass()) {
            return false;
        }
        RetryDecision other = (RetryDecision) obj;
        return shouldRetry == other.shouldRetry && backoffNanos == other.backoffNanos;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldRetry) * 31 + Long.hashCode(backoffNanos);
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
