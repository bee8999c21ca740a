/*
 * Holds Option.DEFAULT as a shared constant; its static block reads DpConstants.VALUE.
 */
package unnamed;

public abstract class Defaults {
  public static final Option defaultOptions = Option.DEFAULT;

  static {
    int value = DpConstants.VALUE;
  }
}
