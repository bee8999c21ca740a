package unnamed;

/**
 * Every instance equals every other, so it acts as a single value.
 */
public final class RetryDecision extends WorkResult {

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
