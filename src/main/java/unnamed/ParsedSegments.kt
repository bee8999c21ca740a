/*
 * Holds integer values, text and a kind as public final fields.
 */
package unnamed

class ParsedSegments(@JvmField val values: IntListSource, @JvmField val text: TextSource, @JvmField val kind: Int)
