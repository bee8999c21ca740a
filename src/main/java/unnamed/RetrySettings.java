/*
 * Mutable settings bag with public fields; retryableCodes starts as an immutable empty set, so
 * replace it rather than add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** gRPC RetryPolicy: attempts, back-off and the status codes worth a retry. */
public final class RetrySettings {
    public int maxAttempts;
    public long initialBackoffNanos;
    public long maxBackoffNanos;
    public double backoffMultiplier;
    public Set<StatusCode> retryableCodes = Collections.emptySet();
}
