package unnamed;

/**
 * Every instance equals every other, so it acts as a single value.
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
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes by class name so that all equal instances share one hash.
        return RetryDecision.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
