/*
 * Holds the name a Preferences DataStore is known by, and nothing more.
 */
package unnamed;

/** A Preferences DataStore's owner: its name. */
public final class PreferencesOwner {
    public final String name;

    public PreferencesOwner(String name) {
        this.name = name;
    }
}
