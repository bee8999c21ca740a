package com.dnstt.service

import android.content.Context
import unnamed.XrayConfig

/**
 * Stand-in for the dnstt client library, which launches the native dnstt-client process. No
 * process is launched here: start keeps the config and callback it was handed for a reader and
 * marks a session active; stop ends it.
 */
object DnsttService {
  class ActiveProcess(@JvmField val process: Process?, @JvmField val outputThread: Thread?)

  @JvmField var activeProcess: ActiveProcess? = null
  @Volatile var lastConfig: XrayConfig? = null
  @Volatile var lastCallback: DnsttCallback? = null

  @JvmStatic
  fun start(context: Context, config: XrayConfig, callback: DnsttCallback?) {
    stop()
    lastConfig = config
    lastCallback = callback
    activeProcess = ActiveProcess(null, null)
  }

  @JvmStatic
  fun stop() {
    val active = activeProcess ?: return
    active.process?.destroy()
    active.outputThread?.interrupt()
    activeProcess = null
  }
}
