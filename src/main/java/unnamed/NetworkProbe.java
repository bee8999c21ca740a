/*
 * Holds state tied to one Context: the handle of a pending tick and a flag for whether the
 * connection-ending notice was given. The getters and setters only read and replace the two
 * mutable fields. equals, hashCode and toString are value-based over all three fields, so two
 * instances with the same context, tick handle and flag compare equal.
 */
package unnamed;

import android.content.Context;

public final class NetworkProbe {

    public final Context context;

    /**
     * Null until setHandle stores a handle, and equality treats two null handles as equal.
     */
    public TickHandle pendingTick;

    public boolean didNotifyConnectionEnding;

    public NetworkProbe(Context context) {
        this.context = context;
        this.pendingTick = null;
        this.didNotifyConnectionEnding = false;
    }

    /** The scheduled next tick (the ads timer's name for pendingTick). */
    public TickHandle getHandle() {
        return pendingTick;
    }

    public void setHandle(TickHandle handle) {
        this.pendingTick = handle;
    }

    /** Whether the "connection time ending" warning was shown (didNotifyConnectionEnding). */
    public boolean getWarned() {
        return didNotifyConnectionEnding;
    }

    public void setWarned(boolean warned) {
        this.didNotifyConnectionEnding = warned;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NetworkProbe) {
                NetworkProbe s = (NetworkProbe) obj;
                // context is dereferenced without a check, so an instance built with a null
                // context throws here, while areEqual accepts null ticks on either side.
                if (this.context.equals(s.context) && kotlin.jvm.internal.Intrinsics.areEqual(this.pendingTick, s.pendingTick)) {
                    if (this.didNotifyConnectionEnding == s.didNotifyConnectionEnding) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.context.hashCode() * 31;
        // Computes (contextHash*31 + tickHash)*31 + Boolean.hashCode(flag), with a null tick
        // counting as 0. For example, context hash 1, no tick and flag false give (31+0)*31 + 1237
        // = 2198.
        return Boolean.hashCode(this.didNotifyConnectionEnding) + ((hash + (this.pendingTick == null ? 0 : this.pendingTick.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Session(context=" + this.context + ", pendingTick=" + this.pendingTick + ", didNotifyConnectionEnding=" + this.didNotifyConnectionEnding + ")";
    }
}
