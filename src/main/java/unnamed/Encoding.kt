/*
 * Holds the name of one encoding as an immutable string.
 */
package unnamed

class Encoding(@JvmField val name: String)
