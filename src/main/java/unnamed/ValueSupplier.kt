/*
 * get() forwards to getValue(), whose default throws, so an implementer must override at least one
 * of them.
 */
package unnamed

/** A supplier of one value; implementers name the read get() or getValue() (the measurement flags). */
interface ValueSupplier {
    fun get(): Any? = getValue()

    fun getValue(): Any? = throw UnsupportedOperationException("getValue")
}
