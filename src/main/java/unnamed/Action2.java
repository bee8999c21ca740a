/*
 * A single-method callback that takes no arguments and returns nothing, run through perform().
 */
package unnamed;

public interface Action2 {
    void perform();
}
