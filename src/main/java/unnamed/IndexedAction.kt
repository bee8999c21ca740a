/*
 * Holds one int kind, fixed at construction and exposed as a Java field.
 */
package unnamed

class IndexedAction(@JvmField val kind: Int)
