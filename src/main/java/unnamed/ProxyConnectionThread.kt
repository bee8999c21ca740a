/*
 * Relays one proxied connection on its own thread. run drives a selector loop on the client
 * channel, and handleRequest parses the first read as an HTTP request. handleRequest connects to
 * the target, registers that channel on the same selector and stores it in server; after that,
 * every read is copied to the other channel. However the loop ends, run closes both channels and
 * passes the thread to handler.
 */
package unnamed

import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel

class ProxyConnectionThread(val client: SocketChannel, val handler: ActionConsumer) : Thread() {
    var server: SocketChannel? = null
    var selector: Selector? = null
    val errorLog = LogBuffer()
    /**
     * One request object is filled in place, and its headers map is created here because
     * handleRequest only merges into it.
     */
    val request = WorkQueue(3).also {
        it.headers = mutableMapOf()
    }

    fun closeChannel(channel: SocketChannel) {
        runCatching { channel.close() }.exceptionOrNull()?.let { e ->
            errorLog.log(e.message ?: PreferenceStore.lookup(AppLabels.PROXY_CHANNEL_CLOSE_FAILED).value as String)
        }
    }

    fun closeAll() {
        closeChannel(client)
        server?.let(::closeChannel)
    }

    fun runSelectorLoop() {
        Selector.open().use { sel ->
            selector = sel
            client.configureBlocking(false)
            client.register(sel, SelectionKey.OP_READ)

            // The loop ends when the client or the selector closes, or when a read returns 0 or -1
            // through break@loop.
            loop@ while (client.isOpen && sel.isOpen) {
                if (sel.select() == 0) continue
                val iterator = sel.selectedKeys().iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // Removing the key from the selected set stops it from being handled again on
                    // the next select.
                    iterator.remove()

                    if (key.isReadable) {
                        val ch = key.channel() as SocketChannel
                        val buffer = ByteBuffer.allocate(8192)
                        buffer.clear()
                        val bytesRead = ch.read(buffer)
                        if (bytesRead <= 0) break@loop

                        val srv = server
                        if (srv == null) {
                            val data = String(buffer.array(), 0, bytesRead, TextCharsets.standard)
                            handleRequest(data, sel)
                        } else {
                            val other = if (ch == srv) client else server!!
                            buffer.flip()
                            // Both channels are non-blocking, so a write may take only part of the
                            // buffer; the loop repeats until the buffer is drained.
                            while (buffer.hasRemaining()) other.write(buffer)
                        }
                    }
                }
            }
        }
    }

    fun handleRequest(data: String, selector: Selector) {
        val f = request
        val q = f.headers!!

        val lines = data.split("\r\n")
        val startLine = lines.first().split(" ")

        f.method = startLine[0]
        f.requestLine = RequestLine(startLine[1], f.method!!)
        f.version = startLine[2]

        val headerLines = lines.drop(1).takeWhile { it.isNotBlank() }
        val newHeaders = headerLines.associate {
            // The limit of 2 keeps any ": " inside a value intact, and a line with no ": " makes
            // the destructuring throw, which run catches and logs.
            val (key, value) = it.split(": ", limit = 2)
            key to value
        }
        q.putAll(newHeaders)

        f.body = lines.dropWhile { it.isNotBlank() }
            .drop(1).joinToString("\r\n")

        val targetHost = f.target().host
        val targetPort = f.target().port

        // SocketChannel.open with an address connects in blocking mode, so the target is connected
        // before the channel switches to non-blocking and joins the selector.
        server = SocketChannel.open(InetSocketAddress(targetHost, targetPort))
        server!!.apply {
            configureBlocking(false)
            register(selector, SelectionKey.OP_READ)
        }

        // CONNECT gets only the 200 reply and nothing is forwarded; later bytes in either
        // direction are relayed as they are.
        if (f.method == "CONNECT") {
            val response = "HTTP/1.1 200 OK\r\nProxy-Agent: ExampleProxy\r\n\r\n"
            client.write(ByteBuffer.wrap(response.toByteArray(TextCharsets.standard)))
            return
        }

        // Rebuilds the origin-form target: an empty path with query x=1 gives /?x=1.
        val path = f.target().path.ifEmpty { "/" }
        val query = if (f.target().query.isNotEmpty()) "?${f.target().query}" else ""
        val fragment = if (f.target().fragment.isNotEmpty()) "#${f.target().fragment}" else ""
        val fullPath = "$path$query$fragment"

        // The request line ends with its CRLF before the headers are appended.
        val requestLine = "${f.method!!} $fullPath ${f.version!!}\r\n"
        val headers = q.entries.joinToString("\r\n", transform = HeaderFormatter(14)) + "\r\n\r\n"
        val requestData = requestLine.toByteArray(TextCharsets.standard) +
                headers.toByteArray(TextCharsets.standard) +
                f.body!!.toByteArray(TextCharsets.standard)

        server!!.write(ByteBuffer.wrap(requestData))
    }

    override fun run() {
        try {
            runSelectorLoop()
        } catch (e: Exception) {
            errorLog.log(e.message ?: PreferenceStore.lookup(AppLabels.PROXY_CONNECTION_FAILED).value as String)
        } finally {
            selector = null
            closeAll()
            handler.invoke(this)
        }
    }

}
