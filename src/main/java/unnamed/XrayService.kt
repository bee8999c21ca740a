/*
 * Holds the VPN service's helpers. Registration logs when the default network is lost.
 * ShutdownTask tears down the foreground notification and clears the notifier's fields.
 * SocketServer streams the shared log to clients of a filesystem socket. Registration and
 * ShutdownTask work only on the VpnService or CoreState their caller passes in. SocketServer reads
 * MemoryStore.INSTANCE, so every client sees the same log. serve() blocks in its accept loop, so
 * ServerTask runs it and drops whatever ends that loop.
 */
package unnamed

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.net.Network
import android.net.VpnService
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** The Xray notifier's type: the foreground notification with the state and traffic. */
typealias BroadcastSender = CoreState

/**
 * A null state is posted as Disconnected, so the notification always gets a definite state.
 */
fun CoreState.notifyStatus(title: String, text: String, state: ConnectionState?) =
    postNotification(title, text, state ?: ConnectionState.Disconnected)

/**
 * Logs the loss of the service's network while registered: [register] adds a default-network
 * callback, [unregister] removes it (each at most once).
 */
class Registration(val service: VpnService, val logger: LogSink) {
  // Set only after registerDefaultNetworkCallback returns without throwing. A failed registration
  // therefore leaves it null, and a later register() tries again.
  private var callback: ConnectivityManager.NetworkCallback? = null

  fun register() {
    if (callback != null) return
    // Without a ConnectivityManager nothing is registered and the field stays null.
    val cm = service.getSystemService(ConnectivityManager::class.java) ?: return
    val cb =
        object : ConnectivityManager.NetworkCallback() {
          override fun onLost(network: Network) {
            logger.log(ConfigStore.get(AppLabels.STATE_NO_NETWORK).text())
          }
        }
    runCatching { cm.registerDefaultNetworkCallback(cb) }.onSuccess { callback = cb }
  }

  fun unregister() {
    val cb = callback ?: return
    // Cleared before the system call. Even if unregistering throws, a second unregister() returns
    // at once and register() can add a fresh callback.
    callback = null
    runCatching { service.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(cb) }
  }
}

/**
 * Ends a service's notification: the traffic updates stop, the service leaves the foreground and
 * the notification is removed; [forceRestart] also resets the notifier's state to disconnected.
 */
class ShutdownTask(val notifier: CoreState, val forceRestart: Boolean) : Runnable {
  override fun run() {
    // A null token removes every pending callback and message on the main handler, so no queued
    // traffic update runs after the notification is gone.
    notifier.mainHandler.removeCallbacksAndMessages(null)
    val service: Service? = notifier.foregroundService
    if (service != null) {
      // Each system call is wrapped on its own, so a failure in stopForeground still lets the
      // cancel and the field resets below run.
      runCatching { service.stopForeground(Service.STOP_FOREGROUND_REMOVE) }
      runCatching { service.getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID) }
    }
    // Reset whether or not a service was held, so the notifier always reads as out of the
    // foreground after this task.
    notifier.foregroundStarted = false
    notifier.foregroundService = null
    if (forceRestart) notifier.state = ConnectionState.Disconnected
  }

  companion object {
    /**
     * The id the notification is cancelled by; the service tests read the shown notification under
     * the same id.
     */
    const val NOTIFICATION_ID = 1661
  }
}

typealias NotificationCancelTask = ShutdownTask

/**
 * Serves the connection log on a local socket ([path]): each client that connects gets the lines
 * logged so far, then every new line.
 */
class SocketServer(val path: String, val logBuffer: LogBuffer) {
  val started = AtomicBoolean(false)
  @Volatile var serverThread: Thread? = null
  @Volatile var socket: LocalServerSocket? = null

  fun serve() {
    // Removes a socket file left at the path, since binding a filesystem socket fails while the
    // path exists.
    File(path).delete()
    val local = LocalSocket()
    local.bind(LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM))
    // The server wraps the bound socket's descriptor instead of binding its own, and is published
    // in the volatile field for other threads.
    val server = LocalServerSocket(local.fileDescriptor)
    socket = server
    // Loops until this thread is interrupted. accept() blocks, so the check runs only between
    // clients. Each client gets a daemon thread, which does not keep the process alive.
    while (!Thread.currentThread().isInterrupted) {
      val client = server.accept()
      Thread({ feed(client) }, "SocketServer-Client").also { it.isDaemon = true }.start()
    }
  }

  private fun feed(client: LocalSocket) {
    client.use { c ->
      val out = c.outputStream.bufferedWriter()
      // The listener's thread and this client's thread share the pending list under this lock. The
      // listener replaces the list with the whole log, formatted, on each change.
      val lock = Object()
      val pending = ArrayList<String>()
      val listener =
          object : LogListener {
            override fun onLogChanged(entries: List<LogRecord>) {
              synchronized(lock) {
                pending.clear()
                entries.forEach { pending.add(it.format()) }
                lock.notifyAll()
              }
            }
          }
      // Sends the log as it stands, then records how many lines went out, so later rounds send
      // only what follows them.
      MemoryStore.INSTANCE.entries.forEach { out.write(it.format()); out.newLine() }
      out.flush()
      var sent = MemoryStore.INSTANCE.entries.size
      MemoryStore.INSTANCE.addListener(listener)
      try {
        while (true) {
          // Blocks until the listener notifies, then copies the list so writing to the client
          // happens outside the lock.
          val lines = synchronized(lock) { lock.wait(); ArrayList(pending) }
          if (lines.size < sent) sent = 0
          lines.drop(sent).forEach { out.write(it); out.newLine() }
          out.flush()
          sent = lines.size
        }
      } catch (e: Exception) {
        // client gone or server stopped
      } finally {
        // A failed write or an interrupted wait lands here. The listener is removed on every exit,
        // so the store no longer calls it for a gone client.
        MemoryStore.INSTANCE.removeListener(listener)
      }
    }
  }
}

/** The log socket server's accept loop (kind 13), run on its own thread. */
class ServerTask(val kind: Int, val server: SocketServer) : Runnable {
  override fun run() {
    // Any failure, the bind or a closed server socket included, ends the thread quietly.
    runCatching { server.serve() }
  }
}
