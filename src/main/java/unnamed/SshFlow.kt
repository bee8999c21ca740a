/*
 * Holds the SSH flow's small helpers and its SOCKS forward. TunnelLoop takes the SSH client that
 * the connect loop opened on the session, logs in with a password and binds a listener.
 * ForwardServer serves each client of that listener on its own daemon thread: it reads the target
 * host and port, opens them as a stream over the SSH client, and then two pipes copy bytes both
 * ways until either side ends. The forward lasts until its listener is closed, which ends the
 * accept loop.
 */
package unnamed

import android.webkit.WebView
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/** A mutable int (Kotlin's Ref.IntRef). */
class IntHolder(@JvmField var value: Int = 0)

/** Format-directive parts: [indexRegex] finds an explicit argument index ("%2$s"). */
object FormatSpecs {
  /**
   * Group 1 captures the index digits, so "%2$s" matches "2$" and yields 2.
   */
  @JvmField val indexRegex = RegexPattern("(\\d+)\\$")
}

/** Kotlin text helpers (StringsKt). */
object StringOps {
  @JvmStatic fun contains(text: CharSequence, c: Char): Boolean = text.indexOf(c) >= 0

  @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}

/** Kotlin array helpers (ArraysKt). */
object ArrayOps {
  /**
   * The index comes first in the argument order; an out-of-range index, negatives included, gives
   * null instead of throwing.
   */
  @JvmStatic fun getOrNull(index: Int, array: Array<*>): Any? = if (index in array.indices) array[index] else null
}

/** Shows a text as an HTML page in a WebView. */
object WebContent {
  @JvmStatic
  fun show(webView: WebView, html: String) {
    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
  }
}

/** Whether the SSH flow may still go on ([active] is cleared by a stop) and the config it sets the service up with. */
class ExecutionGate(@Volatile @JvmField var active: Boolean, @JvmField val config: Any?)

/** The SSH flow's state and log (the tunnel's StateNotifier). */
typealias VpnLogBroadcaster = StateNotifier

fun StateNotifier.post(state: TunnelState) = update(state)

/** The SSH flow's config (the tunnel config). */
typealias TunnelParams = TunnelConfig

/** A step of the SSH flow (a tunnel state with its message). */
typealias TunnelStatus = TunnelState

/** The SSH flow's steps beyond the connect loop's. */
object TunnelStatuses {
  @JvmField val authenticating = TunnelState(ConnectionState.Auth, TileCommand.Authenticating, AppLabels.AUTHENTICATING)
  @JvmField val authenticated = TunnelState(ConnectionState.Auth, TileCommand.Authenticating, AppLabels.AUTHENTICATION_SUCCESS)
  @JvmField val connected = TunnelState.CONNECTED
  /**
   * SshStarter's flow compares the current status to this instance by identity, so a refused login
   * must be posted as this same object.
   */
  @JvmField val failed = TunnelState(ConnectionState.AuthFailed, TileCommand.AuthFailed, AppLabels.AUTHENTICATION_FAILED)
}

/** The login and the dynamic forward over [session]'s SSH client (after the connect loop made its transport). */
class TunnelLoop(private val session: Connection) {
  /**
   * Throws IllegalStateException while the connect loop has not set a transport or client, so
   * login and forwarding must come after it.
   */
  private fun client(): com.trilead.ssh2.Connection =
      checkNotNull(session.transport?.client) { "The SSH session is not connected" }

  /**
   * Null credentials are sent as empty strings rather than skipped; the result is whether the
   * server accepted them.
   */
  fun authenticate(username: String?, password: String?): Boolean =
      client().authenticateWithPassword(username ?: "", password ?: "")

  /** A SOCKS server on [host]:[port] whose connections go out through the SSH server. */
  fun openForwarding(host: String, port: Int): DynamicForwarder {
    // The backlog is 50 and the listener binds only to host's address; a port already in use
    // throws here, before any thread starts.
    val listener = ServerSocket(port, 50, InetAddress.getByName(host))
    // start() runs before the wrapper is returned, so the forward accepts at once.
    return DynamicForwarder(ForwardServer(listener, client()).also { it.start() })
  }
}

/** An open dynamic forward (trilead's DynamicPortForwarder): its accepting [server]. */
class DynamicForwarder(@JvmField val server: ForwardServer)

/**
 * Accepts SOCKS (4/4a and 5 without authentication, CONNECT only) clients on [channel] and joins each to a
 * direct-tcpip channel of [client] to the asked host and port.
 */
class ForwardServer(@JvmField val channel: ServerSocket, private val client: com.trilead.ssh2.Connection) {
  fun start() {
    thread(name = "SSH-SOCKS", isDaemon = true) {
      // Closing the listener, as the flow's teardown does, makes accept throw, which breaks this
      // loop and ends the thread.
      while (!channel.isClosed) {
        val socket = try { channel.accept() } catch (e: IOException) { break }
        // One daemon thread per client keeps a slow client from holding up accepting; that
        // client's I/O errors end only its own connection.
        thread(name = "SSH-SOCKS-client", isDaemon = true) { try { serve(socket) } catch (e: IOException) { } }
      }
    }
  }

  private fun serve(socket: Socket) {
    // use closes the client socket on every return below, including the early ones.
    socket.use {
      val input = DataInputStream(it.getInputStream())
      val output = DataOutputStream(it.getOutputStream())
      // The first byte picks the protocol, 5 or 4; any other value closes the connection
      // unanswered.
      val version = input.readUnsignedByte()
      val host: String
      val port: Int
      if (version == 5) {
        // The client's method list is skipped unread, and the reply below does not depend on it.
        val methods = input.readUnsignedByte()
        input.skipBytes(methods)
        output.write(byteArrayOf(5, 0))
        // Only the command is kept from the request header; the bytes before and after it are read
        // and dropped.
        input.readUnsignedByte()
        val command = input.readUnsignedByte()
        input.readUnsignedByte()
        // The address type picks the host's form: four or sixteen raw bytes become numeric address
        // text, and a length-prefixed name stays a name for the SSH server to resolve; any other
        // type ends the connection.
        host = when (input.readUnsignedByte()) {
          1 -> ByteArray(4).also { b -> input.readFully(b) }.let { b -> InetAddress.getByAddress(b).hostAddress!! }
          3 -> ByteArray(input.readUnsignedByte()).also { b -> input.readFully(b) }.toString(Charsets.US_ASCII)
          4 -> ByteArray(16).also { b -> input.readFully(b) }.let { b -> InetAddress.getByAddress(b).hostAddress!! }
          else -> return
        }
        // The port is read before the command check so that the whole request is consumed; any
        // command other than 1 gets a failure reply and the connection ends.
        port = input.readUnsignedShort()
        if (command != 1) {
          output.write(byteArrayOf(5, 7, 0, 1, 0, 0, 0, 0, 0, 0))
          return
        }
      } else if (version == 4) {
        // SOCKS4 has only a command byte before the port; any value other than 1 ends the
        // connection unanswered.
        if (input.readUnsignedByte() != 1) return
        port = input.readUnsignedShort()
        val ip = ByteArray(4).also { b -> input.readFully(b) }
        // The user id field is read and dropped.
        readNul(input)
        host = if (ip[0].toInt() == 0 && ip[3].toInt() != 0) readNul(input) else InetAddress.getByAddress(ip).hostAddress!!
      } else {
        return
      }
      val stream = try {
        // The SSH server opens the target; a refusal throws IOException, which gets a failure
        // reply before the client is dropped.
        client.createLocalStreamForwarder(host, port)
      } catch (e: IOException) {
        output.write(if (version == 5) byteArrayOf(5, 5, 0, 1, 0, 0, 0, 0, 0, 0) else byteArrayOf(0, 91, 0, 0, 0, 0, 0, 0))
        return
      }
      // The success reply goes out only once the channel is open, and the flush lets the client
      // see it before any relayed data.
      output.write(if (version == 5) byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0) else byteArrayOf(0, 90, 0, 0, 0, 0, 0, 0))
      output.flush()
      // Client-to-server copying runs on its own thread while this thread copies server-to-client.
      // When this direction ends, the channel is closed, and the other thread gets up to a second
      // to finish before use closes the socket.
      val up = thread(isDaemon = true) { pipe(it.getInputStream(), stream.outputStream) }
      pipe(stream.inputStream, it.getOutputStream())
      runCatching { stream.close() }
      up.join(1000)
    }
  }

  /**
   * Maps each byte to one char until a 0 byte; end of stream throws EOFException, which drops the
   * client.
   */
  private fun readNul(input: DataInputStream): String {
    val text = StringBuilder()
    while (true) {
      val c = input.readUnsignedByte()
      if (c == 0) return text.toString()
      text.append(c.toChar())
    }
  }

  /**
   * Copies until end of stream or an I/O error, flushing each chunk so interactive traffic is not
   * held back; closing to in finally passes the end on to the other side.
   */
  private fun pipe(from: InputStream, to: OutputStream) {
    val buffer = ByteArray(16384)
    try {
      while (true) {
        val n = from.read(buffer)
        if (n < 0) break
        to.write(buffer, 0, n)
        to.flush()
      }
    } catch (e: IOException) {
    } finally {
      runCatching { to.close() }
    }
  }
}

/** The SSH flow's name for the service's set-up after login: the TUN, tun2socks and the DNS proxy. */
fun com.taldalio.service.SshVpnService.establish(profile: TunnelParams) = connect(profile)
