/*
 * start binds a server channel on every interface and runs a daemon accept loop that hands each
 * client to a new ProxyConnectionThread. Every live connection sits in the connections set, always
 * under its lock, and removes itself through the callback when done. shutdown closes the channel,
 * which ends the loop, then closes every connection still registered.
 */
package unnamed

import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel

/**
 * The hotspot's HTTP/CONNECT proxy: it listens on [port] on every interface and serves each
 * client on its own [ProxyConnectionThread].
 */
class ProxyServer(val port: Int) {
  val connections: MutableSet<ProxyConnectionThread> = LinkedHashSet()
  @Volatile var channel: ServerSocketChannel? = null
  @Volatile var acceptThread: Thread? = null

  /** Binds the port and starts accepting; a bind failure is thrown to the caller. */
  fun start() {
    val server = ServerSocketChannel.open()
    // Set before bind so a quick restart can rebind a port still in TIME_WAIT.
    server.socket().reuseAddress = true
    server.bind(InetSocketAddress(port))
    channel = server
    acceptThread =
        Thread(
                {
                  while (server.isOpen) {
                    // Once shutdown closes the channel, accept throws, runCatching turns that into
                    // null, and the loop exits.
                    val client = runCatching { server.accept() }.getOrNull() ?: break
                    val connection =
                        ProxyConnectionThread(
                            client,
                            object : ActionConsumer {
                              override fun invoke(thread: Any?): Any? {
                                // Runs when the connection finishes, keeping the set to live
                                // connections only.
                                synchronized(connections) { connections.remove(thread) }
                                return Unit
                              }
                            })
                    synchronized(connections) { connections.add(connection) }
                    connection.start()
                  }
                },
                "HotspotProxy-$port")
            .also {
              // As a daemon, the accept thread does not keep the process alive.
              it.isDaemon = true
              it.start()
            }
  }

  /** Stops accepting and closes every open connection. */
  fun shutdown() {
    runCatching { channel?.close() }
    channel = null
    acceptThread?.interrupt()
    acceptThread = null
    // Copies and clears the set under the lock, then closes outside it, so finishing connections'
    // callbacks are not blocked.
    val open = synchronized(connections) { ArrayList(connections).also { connections.clear() } }
    // A close that fails does not stop the remaining ones.
    open.forEach { runCatching { it.closeAll() } }
  }
}
