/*
 * Value object for hedging settings: an attempt limit, a delay in nanoseconds and a set of
 * non-fatal status codes stored as an EventSet. equals and hashCode both use all three fields, so
 * instances built from equal inputs match as map keys. toString lists the fields by name.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class HedgingSettings {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final EventSet nonFatalStatusCodes;

    public HedgingSettings(int maxAttempts, long hedgingDelayNanos, Set statusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = EventSet.copyOf(statusCodes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.maxAttempts, this.hedgingDelayNanos, this.nonFatalStatusCodes);
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other != null && this.getClass() == other.getClass()) {
            HedgingSettings that = (HedgingSettings) other;
            if (this.maxAttempts == that.maxAttempts && this.hedgingDelayNanos == that.hedgingDelayNanos && Objects.equals(this.nonFatalStatusCodes, that.nonFatalStatusCodes)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public String toString() {
        FieldsFormatter formatter = CommonUtils.describe(this);
        formatter.add("maxAttempts", String.valueOf(this.maxAttempts));
        // addLong takes the value before the name, unlike add and addObject.
        formatter.addLong(this.hedgingDelayNanos, "hedgingDelayNanos");
        formatter.addObject("nonFatalStatusCodes", this.nonFatalStatusCodes);
        return formatter.toString();
    }
}
