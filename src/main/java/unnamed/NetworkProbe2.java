package unnamed;

import java.lang.ref.ReferenceQueue;

/** Glide's ActiveResources: the queue its weak resource references are cleared through. */
public class NetworkProbe2 {
    public ReferenceQueue referenceQueue;

    public void clearReference(WeakRequestRef ref) {
        throw new UnsupportedOperationException("clearReference");
    }
}
