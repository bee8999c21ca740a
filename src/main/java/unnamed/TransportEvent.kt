/*
 * Immutable event made of a payload, its Priority and an optional ProductData, which may be null.
 */
package unnamed

class TransportEvent(@JvmField val payload: Any?, @JvmField val priority: Priority, @JvmField val productData: ProductData?)
