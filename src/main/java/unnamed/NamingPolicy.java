/*
 * A naming policy with only the STANDARD choice.
 */
package unnamed;

/** Gson FieldNamingPolicy copy. */
public enum NamingPolicy {
    STANDARD
}
