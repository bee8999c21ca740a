/*
 * Enum constants that implement this expose a fixed integer code through getNumber.
 */
package unnamed;

/** An enum with stable wire numbers. */
public interface NumberedEnum {
    int getNumber();
}
