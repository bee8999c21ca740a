/*
 * Single method that takes two Objects and returns one Object.
 */
package unnamed;

/** kotlin.jvm.functions.Function2 under the app's name for it. */
public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
