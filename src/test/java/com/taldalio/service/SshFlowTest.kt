package com.taldalio.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.alrevex.service.ShadowTunBuilder
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.apache.sshd.common.kex.BuiltinDHFactories
import org.apache.sshd.common.signature.BuiltinSignatures
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.kex.DHGServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import unnamed.AddressSequence
import unnamed.ConnectionState
import unnamed.ExecutionGate
import unnamed.LogBuffer
import unnamed.MultiTaskAction
import unnamed.OptionSource
import unnamed.TunnelConfig
import unnamed.VpnTunnel
import unnamed.ConfigRepository
import unnamed.ConfigSourceImpl
import unnamed.ConfigStoreImpl
import unnamed.PreferenceStore
import unnamed.ProfileProvider
import unnamed.RemoteConfigSourceImpl
import unnamed.SettingsStoreImpl
import unnamed.StoredConfig
import unnamed.VpnStarter
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/** Job 17, direct mode: the SSH flow (MultiTaskAction kind 2) logs in to a loopback SSH server and forwards SOCKS. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class SshFlowTest {
  private lateinit var sshd: SshServer
  private lateinit var origin: ServerSocket

  @Before
  fun setUp() {
    ShadowVpnService.setPrepareResult(null)
    ShadowTunBuilder.reset()
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

    sshd = SshServer.setUpDefaultServer()
    sshd.host = "127.0.0.1"
    sshd.port = 0
    sshd.keyPairProvider = SimpleGeneratorHostKeyProvider().apply { algorithm = "RSA" }
    sshd.setPasswordAuthenticator { user, password, _ -> user == "user" && password == "pass" }
    sshd.signatureFactories = sshd.signatureFactories + BuiltinSignatures.rsa
    sshd.keyExchangeFactories = sshd.keyExchangeFactories +
        DHGServer.newFactory(BuiltinDHFactories.dhg14) + DHGServer.newFactory(BuiltinDHFactories.dhg1)
    sshd.forwardingFilter = AcceptAllForwardingFilter.INSTANCE
    sshd.start()

    origin = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
    thread(isDaemon = true) {
      while (!origin.isClosed) {
        val client = runCatching { origin.accept() }.getOrNull() ?: break
        client.use {
          it.getInputStream().read(ByteArray(1024))
          it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello".toByteArray())
        }
      }
    }
  }

  @After
  fun tearDown() {
    sshd.stop(true)
    origin.close()
  }

  private fun run(password: String): Pair<VpnTunnel, TunnelConfig> {
    val service = Robolectric.buildService(SshVpnService::class.java).create().get()
    val config = TunnelConfig("ssh", false, "127.0.0.1", sshd.port, "user", password, listOf<String>(), "127.0.0.1:7300",
        OptionSource(AddressSequence("127.0.0.1", sshd.port)))
    val tunnel = VpnTunnel(service, service.logger, config)
    MultiTaskAction(tunnel, ExecutionGate(true, config), service, 2).invoke(null)
    return tunnel to config
  }

  @Test
  fun directModeLogsInOpensTheTunAndForwardsSocks() {
    val (tunnel, config) = run("pass")
    assertEquals(3, tunnel.phase)
    assertEquals(ConnectionState.Connected, LogBuffer.status.current?.state)
    assertEquals(1, ShadowTunBuilder.established)

    Socket("127.0.0.1", config.forwardPort).use { socks ->
      socks.soTimeout = 10_000
      val out = socks.getOutputStream()
      val input = DataInputStream(socks.getInputStream())
      out.write(byteArrayOf(5, 1, 0))
      assertEquals(0, ByteArray(2).also { input.readFully(it) }[1].toInt())
      val port = origin.localPort
      out.write(byteArrayOf(5, 1, 0, 1, 127, 0, 0, 1, (port shr 8).toByte(), port.toByte()))
      assertEquals(0, ByteArray(10).also { input.readFully(it) }[1].toInt())
      out.write("GET / HTTP/1.1\r\nHost: origin\r\n\r\n".toByteArray())
      assertTrue(String(input.readBytes()).endsWith("hello"))
    }
    tunnel.forwarding?.server?.channel?.close()
    tunnel.socket.close(null)
  }

  @Test
  fun wrongPasswordEndsInAuthFailed() {
    val (tunnel, _) = run("wrong")
    assertEquals(2, tunnel.phase)
    assertEquals(ConnectionState.AuthFailed, tunnel.stateMachine.current?.state)
    assertEquals(ConnectionState.AuthFailed, LogBuffer.status.current?.state)
    assertEquals(0, ShadowTunBuilder.established)
    tunnel.socket.close(null)
  }

  @Test
  fun chosenSshConfigStartsTheServiceWhoseEngineConnects() {
    val app = RuntimeEnvironment.getApplication()
    val mmkv = MMKV.defaultMMKV()
    val prefs = PreferenceStore(mmkv)
    val store = ConfigStoreImpl(prefs)
    store.save(listOf(StoredConfig(5, "ssh", null, "SSH", JSONObject().put("name", "ssh").put("mode", "SSH_DIRECT")
        .put("serverHost", "127.0.0.1").put("serverPort", sshd.port.toString()).put("username", "user").put("password", "pass")
        .toString())))
    prefs.putString(ConfigStoreImpl.CURRENT_ID, "5")
    val repository = ConfigRepository(ConfigSourceImpl(mmkv), store, RemoteConfigSourceImpl(mmkv))
    repository.refreshCache()
    LogBuffer.status.current = null

    VpnStarter(repository, SettingsStoreImpl(prefs), ProfileProvider(prefs), LogBuffer()).start(app)
    val intent = shadowOf(app).nextStartedService
    assertEquals(SshVpnService::class.java.name, intent.component!!.className)
    val controller = Robolectric.buildService(SshVpnService::class.java, intent).create().startCommand(0, 1)
    val deadline = System.currentTimeMillis() + 20_000
    while (LogBuffer.status.current?.state != ConnectionState.Connected && System.currentTimeMillis() < deadline) {
      shadowOf(android.os.Looper.getMainLooper()).idle()
      Thread.sleep(100)
    }
    assertEquals(ConnectionState.Connected, LogBuffer.status.current?.state)
    assertEquals(1, ShadowTunBuilder.established)
    assertEquals(1, sshd.activeSessions.size)

    // Stop ends the SSH session.
    controller.withIntent(android.content.Intent(app, SshVpnService::class.java).setAction(unnamed.ServiceAction.Stop.action))
        .startCommand(0, 2)
    val end = System.currentTimeMillis() + 10_000
    while (sshd.activeSessions.isNotEmpty() && System.currentTimeMillis() < end) {
      shadowOf(android.os.Looper.getMainLooper()).idle()
      Thread.sleep(100)
    }
    assertTrue(sshd.activeSessions.isEmpty())
  }
}
