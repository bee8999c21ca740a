/*
 * Lets one task body, a(), serve as both an Action and a Runnable: invoke returns its result,
 * while run discards it.
 */
package unnamed

/** A task run by index ([a]); it is also an [Action]. */
interface ir0 : Action, Runnable {
  fun a(): Any?

  override fun invoke(): Any? = a()

  override fun run() {
    a()
  }
}

/** The dnstt client library (its obfuscated name in the task that stops it). */
typealias av0 = com.dnstt.service.DnsttService
