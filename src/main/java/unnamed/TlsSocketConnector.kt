/*
 * Upgrades an already connected socket to TLS as a socket handler. It sets SNI, pins one protocol
 * and handshakes under a temporary timeout. It then swaps the plain socket for the TLS one in the
 * session list and returns a request carrying the new socket.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

import javax.net.ssl.SNIHostName
import javax.net.ssl.SNIServerName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlin.reflect.KClass

class TlsSocketConnector(
    val config: TunnelSession,
    val sessions: SessionStore
) : SocketHandler {

    override val order: Int
        get() = 1

    override fun connect(request: SocketRequest): SocketRequest {
        @Suppress("UNCHECKED_CAST")
        val sockets = sessions.sockets as CopyOnWriteArrayList<Any?>
        // Both SNI and socket are required; a missing one throws IllegalArgumentException with the
        // given message.
        val hostname = requireNotNull(request.sni) { "SNI not provided" }
        val socket = requireNotNull(request.socket) { "Socket not provided" }

        val ipAddress = socket.inetAddress.hostAddress
        // The false argument means closing the TLS socket leaves the underlying socket open.
        val sslSocket = (config.sslFactory as SSLSocketFactory).createSocket(socket, ipAddress, socket.port, false) as SSLSocket

        val sslParameters = sslSocket.sslParameters
        sslParameters.serverNames = listOf<SNIServerName>(SNIHostName(hostname))
        sslSocket.sslParameters = sslParameters

        // If the configured protocol is unsupported, a warning is logged and the last supported
        // protocol is used instead.
        var protocol = config.protocol as String
        if (!sslSocket.supportedProtocols.contains(protocol)) {
            val desc = TextResolver.format(AppLabels.TLS_VERSION_NOT_SUPPORTED, protocol)
            val type: KClass<*> = String::class
            val text: String = when (type) {
                String::class -> desc.value as String
                CharSequence::class -> desc.resolve() as String
                else -> error("Type " + String::class + " not supported")
            }
            AppLog.warn(text)
            protocol = sslSocket.supportedProtocols.last()
        }

        sslSocket.enabledProtocols = arrayOf(protocol)

        sslSocket.addHandshakeCompletedListener(TlsHandshakeListener(config))

        val soTimeout = socket.soTimeout
        try {
            // The handshake gets 30 seconds, and the socket's own timeout is restored afterwards
            // even when the handshake throws.
            sslSocket.soTimeout = 30000
            sslSocket.startHandshake()
        } finally {
            sslSocket.soTimeout = soTimeout
        }

        sockets.remove(socket)
        sockets.add(sslSocket)

        return SocketRequest.withSocket(request, sslSocket)
    }
}
