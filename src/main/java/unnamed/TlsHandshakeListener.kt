/*
 * Logs the negotiated TLS protocol and cipher suite through ConfigStore labels once a handshake
 * completes.
 */
package unnamed

import javax.net.ssl.HandshakeCompletedEvent
import javax.net.ssl.HandshakeCompletedListener

class TlsHandshakeListener(val session: TunnelSession) : HandshakeCompletedListener {
    override fun handshakeCompleted(event: HandshakeCompletedEvent) {
        // Holding the session's lock keeps both lines together.
        synchronized(session) {
            Preconditions.log(ConfigStore.format(AppLabels.TLS_VERSION, event.session.protocol).text as String)
            Preconditions.log(ConfigStore.format(AppLabels.TLS_ALGORITHM, event.session.cipherSuite).text as String)
        }
    }
}
