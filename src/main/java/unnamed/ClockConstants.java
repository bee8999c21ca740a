/*
 * Holds an int constant 0, assigned when the class loads.
 */
package unnamed;

public abstract class ClockConstants {
    public static final int zero;

    static {
        zero = 0;
        System.currentTimeMillis();
    }
}
