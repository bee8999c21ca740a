package com.dnstt.service

import android.content.Context
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import unnamed.XrayConfig

/**
 * Stand-in for the dnstt client library, which launches the native dnstt-client process: that process listens on
 * the config's serverHost:serverPort (where the app's SSH connects) and carries each connection's bytes in DNS
 * queries through the name server (dnsttNameServer) to the dnstt server, which hands them to the SSH server. No
 * process is launched here: a thread listens on the same address and carries the bytes straight to the name
 * server's address ("host:port", on loopback in tests), which plays the far end. A failure goes to the callback.
 */
object DnsttService {
  class ActiveProcess(@JvmField val process: Process?, @JvmField val outputThread: Thread?, val listener: ServerSocket?)

  @JvmField var activeProcess: ActiveProcess? = null

  @JvmStatic
  fun start(context: Context, config: XrayConfig, callback: DnsttCallback?) {
    stop()
    val listener = try {
      ServerSocket(config.serverPort!!.trim().toInt(), 50, InetAddress.getByName(config.serverHost))
    } catch (e: Exception) {
      callback?.onError("dnstt: cannot listen: ${e.message}")
      return
    }
    val far = config.dnsttNameServer.orEmpty()
    val accepting = thread(name = "dnstt-client", isDaemon = true) {
      while (!listener.isClosed) {
        val client = runCatching { listener.accept() }.getOrNull() ?: break
        thread(isDaemon = true) {
          try {
            Socket(far.substringBeforeLast(':'), far.substringAfterLast(':').toInt()).use { remote ->
              val up = thread(isDaemon = true) { pipe(client.getInputStream(), remote.getOutputStream()) }
              pipe(remote.getInputStream(), client.getOutputStream())
              up.join(1000)
            }
          } catch (e: Exception) {
            callback?.onError("dnstt: ${e.message}")
          } finally {
            runCatching { client.close() }
          }
        }
      }
    }
    activeProcess = ActiveProcess(null, accepting, listener)
  }

  private fun pipe(from: InputStream, to: OutputStream) {
    try {
      from.copyTo(to, 16384)
    } catch (_: Exception) {
    } finally {
      runCatching { to.close() }
    }
  }

  @JvmStatic
  fun stop() {
    val active = activeProcess ?: return
    active.process?.destroy()
    runCatching { active.listener?.close() }
    active.outputThread?.interrupt()
    activeProcess = null
  }
}
