/*
 * Opens an SSH session over a socket obtained elsewhere. Transport takes the supplied socket, or
 * opens one itself, and wraps it in a SocketRelay that exposes it as a loopback port. A trilead
 * Connection configured with the wish list's algorithms then dials that port. The relay's two pipe
 * threads copy bytes each way until either side ends, then close everything. The remaining types
 * are small helpers around the connect: address and mapping sequences, a host key recorder and a
 * network watcher.
 */
package unnamed

import com.trilead.ssh2.DHGexParameters
import com.trilead.ssh2.ServerHostKeyVerifier
import com.trilead.ssh2.crypto.CryptoWishList
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import java.util.Vector
import kotlin.concurrent.thread

/**
 * The SSH transport of one connection (trilead's TransportManager). The key exchange and packets are run by the
 * served trilead client, which reaches the server through the socket the race opened (plain, TLS/SNI, HTTP
 * payload or DNSTT) over a loopback [SocketRelay]: trilead opens its own socket and takes no ready one.
 */
class Transport(val hostname: String, val port: Int) {
  /**
   * Volatile so that a list set on another thread is seen by initialize; only entries that are
   * trilead ConnectionMonitors get registered, and the rest are skipped.
   */
  @Volatile var monitors: Vector<Any?> = Vector()
  lateinit var socket: Socket
  var client: com.trilead.ssh2.Connection? = null
  private var relay: SocketRelay? = null

  fun initialize(wishList: CryptoWishList, verifier: ServerHostKeyVerifier, gexParameters: DHGexParameters?,
                 random: SecureRandom?, supplier: SocketSupplier?) {
    // A supplied socket is used as it is; only without a supplier does this open a direct,
    // blocking connection to hostname and port.
    socket = supplier?.socket ?: Socket(hostname, port)
    // The relay is already listening once constructed, which must be true before trilead dials
    // link.host and link.port.
    val link = SocketRelay(socket).also { relay = it }
    val ssh = com.trilead.ssh2.Connection(link.host, link.port)
    ssh.setClient2ServerCiphers(wishList.c2s_enc_algos)
    ssh.setServer2ClientCiphers(wishList.s2c_enc_algos)
    ssh.setClient2ServerMACs(wishList.c2s_mac_algos)
    ssh.setServer2ClientMACs(wishList.s2c_mac_algos)
    ssh.setServerHostKeyAlgorithms(wishList.serverHostKeyAlgorithms)
    // When gexParameters or random is null, trilead's own defaults stay in place.
    if (gexParameters != null) ssh.setDHGexParameters(gexParameters)
    if (random != null) ssh.setSecureRandom(random)
    for (monitor in monitors) if (monitor is com.trilead.ssh2.ConnectionMonitor) ssh.addConnectionMonitor(monitor)
    // Stored before connect, so close can shut the client down even when connect throws partway.
    client = ssh
    // The server's key is checked under the server's own name, not the relay's.
    ssh.connect { _, _, algorithm, key -> verifier.verifyServerHostKey(hostname, port, algorithm, key) }
  }

  /** Returns once the first key exchange is complete (it throws when it failed). */
  fun awaitKeyExchange() {
    // checkNotNull throws IllegalStateException when this is called before initialize has set
    // client.
    checkNotNull(client).connectionInfo
  }

  fun close(cause: Throwable?) {
    // Errors are swallowed at each step so every resource still gets its close call, in the order
    // client, relay, raw socket; the isInitialized guard covers a close made before initialize.
    runCatching { client?.close() }
    relay?.close()
    if (this::socket.isInitialized) runCatching { socket.close() }
  }
}

/** A loopback port whose one connection is piped both ways to [upstream]; closing either end closes both. */
class SocketRelay(val upstream: Socket) : Closeable {
  /**
   * Port 0 picks a free port, and the loopback bind keeps the listener off external interfaces.
   */
  private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
  val host: String = InetAddress.getLoopbackAddress().hostAddress!!
  val port: Int = server.localPort
  /**
   * Volatile because the accept thread writes it while close may read it on any thread.
   */
  @Volatile private var local: Socket? = null

  init {
    // A daemon thread, so a relay never keeps the process alive; accept blocks until trilead
    // connects.
    thread(isDaemon = true, name = "SSH-Relay") {
      val accepted = runCatching { server.accept() }.getOrNull()
      // The listener closes right after the first accept, so any further connection to the port is
      // refused.
      runCatching { server.close() }
      if (accepted != null) {
        local = accepted
        // Client-to-server bytes get their own thread, while this thread carries server-to-client
        // bytes, so each direction has its own pipe.
        thread(isDaemon = true, name = "SSH-Relay-Up") { pipe(accepted.getInputStream(), upstream.getOutputStream()) }
        pipe(upstream.getInputStream(), accepted.getOutputStream())
      }
    }
  }

  private fun pipe(from: InputStream, to: OutputStream) {
    // Each chunk of up to 16384 bytes is flushed at once, so small packets are not held back.
    val buffer = ByteArray(16384)
    try {
      while (true) {
        val n = from.read(buffer)
        if (n < 0) break
        to.write(buffer, 0, n)
        to.flush()
      }
    } catch (_: Exception) {
    } finally {
      // Whichever pipe ends first, whether by end of stream or by error, closes both sockets; the
      // other pipe's blocking read then fails and that pipe ends too.
      close()
    }
  }

  override fun close() {
    // Called by both pipes and by Transport; each step is wrapped and closing a closed socket does
    // nothing, so repeated calls and a null local throw nothing.
    runCatching { server.close() }
    runCatching { local?.close() }
    runCatching { upstream.close() }
  }
}

/** The socket a connection runs over ([kind] 5: one already opened by the socket race). */
class SocketSupplier(val kind: Int, val socket: Socket)

/** A lock object taken while a failed connect is torn down. */
class StateLock(val kind: Int)

/**
 * Checks the server's host key. The app keeps no known-hosts list, so every key is accepted ([kind] 1); the last
 * one seen is kept with its algorithm for a reader.
 */
class HostKeyVerifier(val kind: Int, val owner: Any?) : ServerHostKeyVerifier {
  /**
   * Volatile because they are written during the key exchange and may be read from other threads.
   */
  @Volatile var lastAlgorithm: String? = null
  @Volatile var lastKey: ByteArray? = null

  override fun verifyServerHostKey(hostname: String, port: Int, algorithm: String, key: ByteArray): Boolean {
    lastAlgorithm = algorithm
    lastKey = key
    return true
  }
}

/** The server's addresses, each as the option a race task connects to (core: the InetSocketAddress). */
class AddressSequence(val host: String, val port: Int) : Sequence<Any?> {
  /**
   * Resolves host again on every iterator() call, so an unknown host throws UnknownHostException
   * at that point; each address keeps host as its name.
   */
  override fun iterator(): Iterator<Any?> =
      InetAddress.getAllByName(host).map { OptionSet(InetSocketAddress(it, port), host, null, null) }.iterator()
}

/** A sequence of [source]'s items mapped through [mapper] ([kind] 2: the map step). */
class WorkQueueTask(val source: Sequence<Any?>, val mapper: ActionConsumer, val kind: Int) : Sequence<Any?> {
  /**
   * Lazy: mapper runs on each item only as the iterator advances, and every iterator() call walks
   * source again.
   */
  override fun iterator(): Iterator<Any?> = source.map { mapper.invoke(it) }.iterator()
}

/** The sockets of an SSH connection race (the SessionStore of the socket steps). */
typealias SocketPool = SessionStore

/** What the SSH connect step works on (VpnTunnel): the socket race's source and the SSH connection. */
interface SshConnectTarget {
  val connector: OptionSource
  val connection: Connection
}

/** Waits for the network: [check] asks, [waiter] sleeps [interval] ms and says whether to go on (false once stopped). */
class NetworkWatcher(val check: ConnectivityQuery, val waiter: (Long) -> Any?, val interval: Long) {
  fun isAvailable(): Boolean = check.isConnected()

  /**
   * The main screen's watcher (MainActivityProvider kind 2): while [activity] is started, [onChanged] hears
   * whether the default network is there (true when one comes up, false when it is lost).
   */
  constructor(activity: androidx.activity.ComponentActivity, onChanged: (Boolean) -> Unit) : this(
    ConnectivityQuery(0, activity.getSystemService(android.net.ConnectivityManager::class.java)),
    SleepFunctions.SLEEP,
    1000L,
  ) {
    // Without a ConnectivityManager the watcher is still built but registers nothing, so onChanged
    // is never called.
    val manager = check.manager ?: return
    val callback = object : android.net.ConnectivityManager.NetworkCallback() {
      // Registered without a Handler, these callbacks run on a system connectivity thread rather
      // than the main thread.
      override fun onAvailable(network: android.net.Network) = onChanged(true)

      override fun onLost(network: android.net.Network) = onChanged(false)
    }
    activity.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
      when (event) {
        // Registering on start and unregistering on stop keeps the pair balanced, since
        // registering the same callback twice throws; registration reports an existing default
        // network at once through onAvailable.
        androidx.lifecycle.Lifecycle.Event.ON_START -> manager.registerDefaultNetworkCallback(callback)
        androidx.lifecycle.Lifecycle.Event.ON_STOP -> manager.unregisterNetworkCallback(callback)
        else -> {}
      }
    })
  }
}

typealias ConnectivityCheck = ConnectivityQuery

object SleepFunctions {
  /** Sleeps the given ms; false when interrupted (a stop). */
  @JvmField val SLEEP: (Long) -> Any? = { ms ->
    try {
      Thread.sleep(ms)
      true
    } catch (e: InterruptedException) {
      // Restores the interrupt flag that catching the exception cleared, so code further up still
      // sees the stop request.
      Thread.currentThread().interrupt()
      false
    }
  }
}

/** The channel layer of an SSH connection: its connection monitors. */
class ChannelDispatcher {
  @Volatile var monitors: java.util.Vector<Any?> = java.util.Vector()
}

/** Gives the connection factory a tunnel uses. */
class FactoryLoader(private val factory: ConnectionFactory) {
  fun load(): Any = factory
}

/** The SSH back-off sleeper (SessionHelper kind 24): invoke(ms) sleeps, false when interrupted. */
typealias ConnectionMonitor = SessionHelper

/** The tunnel log's line writer. */
fun LogSink.logLine(text: String) = log(text)
