/*
 * Immutable value pairing a toggle phase with an on flag; equality is by value, so two updates
 * with the same phase and flag compare equal.
 */
package unnamed;

/** A device toggle's state (airplane mode, hotspot): its phase and whether it is on. */
public final class SubscriptionUpdate {
    public final TogglePhase phase;
    public final boolean active;

    public SubscriptionUpdate(TogglePhase phase, boolean active) {
        this.phase = phase;
        this.active = active;
    }

    public TogglePhase getPhase() {
        return phase;
    }

    public boolean getActive() {
        return active;
    }

    @Override
    public boolean equals(Object other) {
        // Phase is compared with ==, by identity.
        return other instanceof SubscriptionUpdate && ((SubscriptionUpdate) other).phase == phase
                && ((SubscriptionUpdate) other).active == active;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; e.g. the same phase with true and with false differ through
        // Boolean hashes 1231 and 1237.
        return phase.hashCode() * 31 + Boolean.hashCode(active);
    }
}
