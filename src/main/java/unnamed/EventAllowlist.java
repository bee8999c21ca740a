/*
 * A fixed set of event names that keeps their insertion order. Events are checked against it
 * before they are passed to listeners.
 */
package unnamed;

/** Analytics event names (internal form) that are relayed to registered listeners as such. */
public final class EventAllowlist {
    public static final EventSet ALLOWED = EventSet.of("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac",
        "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire");

    private EventAllowlist() {
    }
}
