/*
 * Defines how an SSH connection's socket is opened and tracked. Each SocketHandler step turns a
 * SocketRequest into the next one, and SessionStore keeps every socket a session opened so that
 * all of them can be closed at once.
 */
package unnamed

import android.util.Log
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

/** One step of opening the SSH connection's socket (plain, TLS/SNI, proxy); lower [order] runs first. */
interface SocketHandler {
  val order: Int

  fun connect(request: SocketRequest): SocketRequest
}

/** A socket being opened: the socket so far and the server name a TLS step sends. */
class SocketRequest(val socket: Socket?, val sni: String?) {
  companion object {
    /** The same request carried on by [socket]. */
    @JvmStatic fun withSocket(request: SocketRequest, socket: Socket): SocketRequest = SocketRequest(socket, request.sni)
  }
}

/** The sockets an SSH session has opened, closed together when it ends. */
class SessionStore {
  val sockets: CopyOnWriteArrayList<Socket> = CopyOnWriteArrayList()

  fun closeAll() {
    // Each close is wrapped so that one failing socket does not stop the rest; the list is cleared
    // afterwards, so a second call does nothing.
    sockets.forEach { runCatching { it.close() } }
    sockets.clear()
  }

  /** After a race: the sockets still listed (the losers; the winner was taken out) are closed. */
  fun update() = closeAll()
}

/** The SSH engine's own log lines (logcat, tag "SSH"). */
object AppLog {
  @JvmStatic
  fun warn(text: String) {
    Log.w("SSH", text)
  }
}
