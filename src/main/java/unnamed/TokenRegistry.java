/*
 * Gets or creates the token for a WorkId, so one id yields the same token until it is removed.
 * remove returns null when the id has no token. Lookups rely on WorkId's equals and hashCode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** WorkManager StartStopTokens: one token per work id. */
public final class TokenRegistry {
    public final Map<WorkId, WorkToken> tokens = new HashMap<>();

    public WorkToken remove(WorkId id) {
        return tokens.remove(id);
    }

    public WorkToken tokenFor(WorkId id) {
        WorkToken token = tokens.get(id);
        if (token == null) {
            token = new WorkToken(id);
            tokens.put(id, token);
        }
        return token;
    }
}
