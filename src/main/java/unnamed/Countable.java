/*
 * Declares one method that reports an int count.
 */
package unnamed;

public interface Countable {
   int count();
}
