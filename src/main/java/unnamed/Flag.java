/*
 * Immutable holder for one boolean, set once at construction.
 */
package unnamed;

public final class Flag {
  public final boolean value;

  public Flag(boolean value) {
    this.value = value;
  }
}
