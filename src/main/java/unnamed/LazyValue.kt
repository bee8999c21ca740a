/*
 * Wraps Kotlin's lazy, which is synchronized by default; isInitialized lets callers check without
 * running the initializer.
 */
package unnamed

/** A value made on first use. */
class LazyValue<T>(initializer: () -> T) {
  private val lazyValue = lazy(initializer)
  val value: T
    get() = lazyValue.value

  fun isInitialized(): Boolean = lazyValue.isInitialized()
}
