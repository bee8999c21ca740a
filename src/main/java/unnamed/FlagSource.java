/*
 * Maps a flag name to its configured value; the default method configures nothing.
 */
package unnamed;

/** Where configured flag values come from; null means the flag is not set and its default applies. */
public interface FlagSource {
    default Object lookup(String name) {
        return null;
    }
}
