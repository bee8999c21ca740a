/*
 * Single-method callback that takes two objects, childView and accumulator, and returns an object.
 */
package unnamed;

public interface ActionHandler2 extends FunctionBase
{
    Object combine(Object childView, Object accumulator);
}
