/*
 * A plain pair of two nullable, untyped values fixed at construction.
 */
package unnamed

class CopyResult(@JvmField val first: Any?, @JvmField val second: Any?)
