/*
 * Names the two value types a settings entry may hold.
 */
package unnamed;

/** The value type of a Firebase settings entry. */
public enum SettingType {
    Boolean,
    Integer
}
