/*
 * An immutable pair of a text and an int kind, exposed as public Java fields.
 */
package unnamed

class TextSource(@JvmField val text: String, @JvmField val kind: Int)
