/*
 * winner and activeHedges are public and mutable, while the abstract methods describe closing,
 * swapping or dropping one attempt; the hedge list starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** gRPC RetriableStream.State: the committed attempt and the hedges still running; each change gives a new state. */
public abstract class CallState {
    public Attempt winner;
    public final Collection<Attempt> activeHedges = new ArrayList<>();

    public abstract CallState withClosed(Attempt attempt);

    public abstract CallState withReplacedHedge(Attempt old, Attempt replacement);

    public abstract CallState withoutHedge(Attempt attempt);
}
