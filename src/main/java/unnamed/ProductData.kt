/*
 * Holds one int product id, exposed to Java as a field.
 */
package unnamed

class ProductData(@JvmField val productId: Int)
