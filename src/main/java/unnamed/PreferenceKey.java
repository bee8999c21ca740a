/*
 * Identifies a stored preference by its name, fixed when built.
 */
package unnamed;

/** The key of a stored preference. */
public class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
