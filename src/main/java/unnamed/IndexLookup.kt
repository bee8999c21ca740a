/*
 * A one-method lookup by int index whose result may be null.
 */
package unnamed

interface IndexLookup {
    fun lookup(index: Int): Any?
}
