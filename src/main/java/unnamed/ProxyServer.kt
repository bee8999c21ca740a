package unnamed

import java.net.InetSocketAddress
import java.net.URI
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
    server.socket().reuseAddress = true
    server.bind(InetSocketAddress(port))
    channel = server
    acceptThread =
        Thread(
                {
                  while (server.isOpen) {
                    val client = runCatching { server.accept() }.getOrNull() ?: break
                    val connection =
                        ProxyConnectionThread(
                            client,
                            object : ActionConsumer {
                              override fun invoke(thread: Any?): Any? {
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
    val open = synchronized(connections) { ArrayList(connections).also { connections.clear() } }
    open.forEach { runCatching { it.closeAll() } }
  }
}

/** A request line's target ([url]) with its method. */
class RequestLine(val url: String, val method: String) {
  /** Where the request goes: "host:port" for CONNECT, else the URL's parts (port 80 by default). */
  fun target(): Target =
      if (method == "CONNECT") {
        val host = url.substringBeforeLast(':').removePrefix("[").removeSuffix("]")
        Target(host, url.substringAfterLast(':', "443").toIntOrNull() ?: 443, "", "", "")
      } else {
        val uri = URI(url)
        Target(uri.host ?: "", if (uri.port == -1) 80 else uri.port, uri.rawPath ?: "", uri.rawQuery ?: "", uri.rawFragment ?: "")
      }

  class Target(val host: String, val port: Int, val path: String, val query: String, val fragment: String)
}

/** Header entries as "name: value" (kind 14). */
class HeaderFormatter(val kind: Int) : (Any?) -> CharSequence {
  override fun invoke(entry: Any?): CharSequence {
    val header = entry as Map.Entry<*, *>
    return "${header.key}: ${header.value}"
  }
}
