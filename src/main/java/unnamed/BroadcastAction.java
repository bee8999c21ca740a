/*
 * Wraps one intent action string in a final field.
 */
package unnamed;

/** An in-app broadcast's intent action. */
public final class BroadcastAction {
    public final String action;

    public BroadcastAction(String action) {
        this.action = action;
    }
}
