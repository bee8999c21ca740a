/*
 * A single-method contract; get returns an untyped, nullable result.
 */
package unnamed

/** The provider classes to build when running on Android. */
interface ProviderSupplier {
    fun get(): Any?
}
