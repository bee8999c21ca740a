/*
 * A Callable that opens one socket through source.open and returns it as the task's result, or
 * fails with whatever open throws.
 */
package unnamed

import java.util.concurrent.Callable

/** [kind] 0: one task of the SSH socket race, opening a socket to [options] from [source]. */
class OptionTask(@JvmField val kind: Int, @JvmField val source: OptionSource, @JvmField val options: OptionSet) : Callable<Any?> {
  override fun call(): Any? = source.open(options)
}
