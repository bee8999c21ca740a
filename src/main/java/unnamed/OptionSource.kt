/*
 * Serves as the SSH tunnel's connection factory for its socket race. open connects one socket per
 * OptionSet within the timeout and wraps it through the socket handlers in ascending order. It
 * records every socket it creates in pool and flags pending work on counter, while executor is the
 * thread pool that tasks run on.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Where OptionTasks take their options from. As an SSH tunnel's connection factory it is the socket race's
 * source: the server's [addresses], the [pool] of sockets opened so far, the [executor] that races them, and the
 * socket steps ([handlers], lowest order first: TLS/SNI, HTTP payload) each socket goes through.
 */
class OptionSource @JvmOverloads constructor(
    @JvmField val addresses: AddressSequence? = null,
    @JvmField val handlers: List<SocketHandler> = emptyList(),
    @JvmField val sni: String? = null,
    @JvmField val connectTimeoutMs: Int = 15000,
) : ConnectionFactory {
  @JvmField val pool: SessionStore = SessionStore()
  @JvmField val counter: Counter = Counter()
  @JvmField val executor: ExecutorService = Executors.newCachedThreadPool()
  /** The race's logger; none is set, so the task count is not logged. */
  @JvmField val logger: Preconditions? = null

  /** Opens a socket to [option]'s address and runs it through the socket steps; it stays in [pool] meanwhile. */
  fun open(option: OptionSet): Socket {
    counter.pending.set(true)
    val socket = Socket()
    // The socket joins the pool before connect, so it is already listed while connect blocks. This
    // method leaves it in the pool whether connect succeeds or throws.
    pool.sockets.add(socket)
    // connect blocks for at most connectTimeoutMs, 15000 ms by default. option.core must be an
    // InetSocketAddress, or the cast throws.
    socket.connect(option.core as InetSocketAddress, connectTimeoutMs)
    // A configured sni takes precedence, and otherwise the option's primaryText supplies the name.
    var request = SocketRequest(socket, sni ?: option.primaryText as String?)
    // The handlers are sorted on every call, and each one receives the request the previous
    // handler returned. Handlers with orders 2 and 1 run the order 1 handler first.
    for (handler in handlers.sortedBy { it.order }) request = handler.connect(request)
    // checkNotNull throws IllegalStateException if the last handler left the request without a
    // socket.
    return checkNotNull(request.socket)
  }
}
