/*
 * Pairs an int kind with an untyped list, both exposed as Java fields.
 */
package unnamed

class IntListSource(@JvmField val kind: Int, @JvmField val values: List<*>)
