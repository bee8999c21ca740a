/*
 * Declares a single callback that takes an Item and returns nothing.
 */
package unnamed;

public interface Acceptor2 {
   void accept(Item param1);
}
