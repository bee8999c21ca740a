/*
 * End-to-end Robolectric tests of the SSH VPN flow, run against a loopback Apache MINA SSHD server
 * and a tiny HTTP origin. setUp starts both and marks the network as having internet. startChosen
 * stores and selects a config, runs VpnStarter and starts the requested SshVpnService.
 * assertConnectedAndForwarding then waits for Connected and pushes a real SOCKS5 CONNECT through
 * tun2socks' forward to the origin. The front and relay helpers build a TLS front or an HTTP
 * CONNECT proxy in front of sshd for the other modes. Separate tests cover retries against a
 * closed port, a wrong password, and a start and stop from the connect button.
 */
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConnectionState
import unnamed.LogBuffer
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
import android.content.Intent
import java.security.KeyStore
import javax.net.ssl.ExtendedSSLSession
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SNIHostName
import org.robolectric.annotation.ConscryptMode
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import org.junit.Assert.assertFalse
import org.robolectric.android.controller.ServiceController
import unnamed.LogRecord
import unnamed.ServiceAction
import unnamed.SshRuntime
import unnamed.TileCommand
import unnamed.Tun2SocksNative
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.dtdomau.pro.R
import org.junit.Rule
import unnamed.OpenScreens

/**
 * Job 17: the SSH flow (MultiTaskAction kind 2) in each mode, started from the chosen config, logs in to a loopback SSH
 * server and forwards SOCKS; a wrong password ends in AuthFailed; an unreachable server is retried until Stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class SshFlowTest {
  @get:Rule val screens = OpenScreens()
  private lateinit var sshd: SshServer
  /**
   * Listeners created by front, kept so tearDown can close them and end their accept loops.
   */
  private val fronts = ArrayList<ServerSocket>()
  /**
   * The tun2socks options in place before a start. A different object after the start shows that
   * the flow configured tun2socks.
   */
  private var tun2socksBefore: Any? = null
  /**
   * The HTTP origin that the SOCKS check reaches through the SSH forward.
   */
  private lateinit var origin: ServerSocket

  @Before
  fun setUp() {
    ShadowVpnService.setPrepareResult(null)
    ShadowTunBuilder.reset()
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Gives the active network the INTERNET capability for the whole flow.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

    sshd = SshServer.setUpDefaultServer()
    sshd.host = "127.0.0.1"
    // Port 0 takes a free ephemeral port, which sshd.port reports once the server has started.
    sshd.port = 0
    sshd.keyPairProvider = SimpleGeneratorHostKeyProvider().apply { algorithm = "RSA" }
    // Only user/pass is accepted. startChosen always sends these credentials, and the
    // wrong-password test relies on everything else failing.
    sshd.setPasswordAuthenticator { user, password, _ -> user == "user" && password == "pass" }
    // Adds RSA signatures and the dhg14 and dhg1 exchanges to the server's defaults, so a client
    // offering only these can still negotiate.
    sshd.signatureFactories = sshd.signatureFactories + BuiltinSignatures.rsa
    sshd.keyExchangeFactories = sshd.keyExchangeFactories +
        DHGServer.newFactory(BuiltinDHFactories.dhg14) + DHGServer.newFactory(BuiltinDHFactories.dhg1)
    // Without accepting every forward, the direct-tcpip channels opened for SOCKS connections
    // would be refused.
    sshd.forwardingFilter = AcceptAllForwardingFilter.INSTANCE
    sshd.start()

    // Listens on loopback with a backlog of 5 and a free port.
    origin = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
    thread(isDaemon = true) {
      while (!origin.isClosed) {
        // accept throws once tearDown closes the socket. runCatching turns that into null, which
        // ends the loop.
        val client = runCatching { origin.accept() }.getOrNull() ?: break
        client.use {
          // Reads one chunk of the request without parsing it, then answers with a fixed response.
          it.getInputStream().read(ByteArray(1024))
          // Connection: close followed by closing the socket gives the client an end of stream,
          // which readBytes in the SOCKS check waits for.
          it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello".toByteArray())
        }
      }
    }
  }

  @After
  fun tearDown() {
    sshd.stop(true)
    origin.close()
    fronts.forEach { it.close() }
  }

  /** The config stored and chosen, VpnStarter run as the connect button does, and the service it asks for started. */
  private fun startChosen(config: JSONObject): ServiceController<SshVpnService> {
    val app = RuntimeEnvironment.getApplication()
    val mmkv = MMKV.defaultMMKV()
    val prefs = PreferenceStore(mmkv)
    val store = ConfigStoreImpl(prefs)
    // put changes the caller's JSONObject as well, adding the name and the credentials that sshd
    // accepts.
    store.save(listOf(StoredConfig(5, "ssh", null, "SSH", config.put("name", "ssh").put("username", "user")
        .put("password", "pass").toString())))
    // The current id is stored as a string and must match the StoredConfig id 5.
    prefs.putString(ConfigStoreImpl.CURRENT_ID, "5")
    val repository = ConfigRepository(ConfigSourceImpl(mmkv), store, RemoteConfigSourceImpl(mmkv))
    // The repository is built fresh over the same MMKV, so the cache is refreshed to pick up the
    // config just saved.
    repository.refreshCache()
    // Clears the shared status so a Connected left over from an earlier test cannot satisfy the
    // wait.
    LogBuffer.status.current = null
    tun2socksBefore = Tun2SocksNative.getOptions()

    VpnStarter(repository, SettingsStoreImpl(prefs), ProfileProvider(prefs), LogBuffer()).start(app)
    val intent = shadowOf(app).nextStartedService
    assertEquals(SshVpnService::class.java.name, intent.component!!.className)
    // The service is started with the exact intent VpnStarter asked for, as startId 1.
    return Robolectric.buildService(SshVpnService::class.java, intent).create().startCommand(0, 1)
  }

  /** Idles the main looper (the engine thread posts to it) until [done] or [ms] pass. */
  private fun await(ms: Long, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(android.os.Looper.getMainLooper()).idle()
      Thread.sleep(100)
    }
    // The final check runs once more, so a condition that became true just at the deadline still
    // counts.
    return done()
  }

  /** Connected, with the TUN opened once, and a SOCKS5 connection through the forward reaching the HTTP origin. */
  private fun assertConnectedAndForwarding() {
    assertTrue(await(20_000) { LogBuffer.status.current?.state == ConnectionState.Connected })
    assertEquals(1, ShadowTunBuilder.established)
    // Exactly one SSH session means the flow did not open extra or retried sessions.
    assertEquals(1, sshd.activeSessions.size)
    // The forward tun2socks was told to send to.
    assertTrue(await(5_000) { Tun2SocksNative.getOptions() !== tun2socksBefore })
    Socket("127.0.0.1", Tun2SocksNative.getOptions().socksServerPort).use { socks ->
      socks.soTimeout = 10_000
      val out = socks.getOutputStream()
      val input = DataInputStream(socks.getInputStream())
      // SOCKS5 greeting: version 5, one method offered, method 0 (no authentication).
      out.write(byteArrayOf(5, 1, 0))
      // The two-byte method choice is read and discarded.
      input.readFully(ByteArray(2))
      val port = origin.localPort
      out.write(byteArrayOf(5, 1, 0, 1, 127, 0, 0, 1, (port shr 8).toByte(), port.toByte()))
      // An IPv4 reply is 10 bytes, and byte 1 is the reply code, where 0 means success.
      assertEquals(0, ByteArray(10).also { input.readFully(it) }[1].toInt())
      out.write("GET / HTTP/1.1\r\nHost: origin\r\n\r\n".toByteArray())
      // readBytes reads until the origin closes the connection, so the whole response arrives,
      // ending in the body "hello".
      assertTrue(String(input.readBytes()).endsWith("hello"))
    }
  }

  /** Stop ends the SSH session. */
  private fun stop(controller: ServiceController<SshVpnService>) {
    val app = RuntimeEnvironment.getApplication()
    // The Stop action goes to the same service as startId 2.
    controller.withIntent(Intent(app, SshVpnService::class.java).setAction(ServiceAction.Stop.action)).startCommand(0, 2)
    assertTrue(await(10_000) { sshd.activeSessions.isEmpty() })
  }

  /** A loopback server whose each connection is handed to [serve] on its own thread. */
  private fun front(server: ServerSocket, serve: (Socket) -> Unit): ServerSocket {
    // Registering the server first means tearDown closes it even if the test fails, which also
    // ends the accept loop below.
    fronts += server
    thread(isDaemon = true) {
      while (!server.isClosed) {
        val client = runCatching { server.accept() }.getOrNull() ?: break
        // Each connection gets its own thread so a blocking handler does not hold up accept. use
        // closes the client after serve returns.
        thread(isDaemon = true) { client.use(serve) }
      }
    }
    return server
  }

  /** Carries bytes both ways between [a] and [b] until one side ends. */
  private fun relay(a: Socket, b: Socket) {
    // Copies a to b on a helper thread and closes b when that direction ends. Closing b also ends
    // the copy running in the caller.
    thread(isDaemon = true) { runCatching { a.getInputStream().copyTo(b.getOutputStream()) }; runCatching { b.close() } }
    // Runs b to a on the calling thread, so relay returns only after this direction ends. a is
    // left for the caller to close.
    runCatching { b.getInputStream().copyTo(a.getOutputStream()) }
  }

  @Test
  fun directModeFromTheChosenConfigConnectsAndStops() {
    val controller = startChosen(JSONObject().put("mode", "SSH_DIRECT").put("serverHost", "127.0.0.1")
        .put("serverPort", sshd.port.toString()))
    assertConnectedAndForwarding()
    // A SOCKS client that leaves in the middle of its greeting ends its own thread only, not the app.
    val uncaught = java.util.concurrent.atomic.AtomicReference<Throwable>()
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    // The default handler sees exceptions that end any thread, including the engine's SOCKS
    // threads. The original handler is restored in finally.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.set(e) }
    try {
      // Sends only the version byte, then closes, cutting the SOCKS greeting short.
      Socket("127.0.0.1", Tun2SocksNative.getOptions().socksServerPort).use { it.getOutputStream().write(5) }
      // Up to one second for an uncaught exception to show up. Timing out is the expected result.
      await(1_000) { uncaught.get() != null }
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(handler)
    }
    assertEquals(null, uncaught.get())
    stop(controller)
  }

  @Test
  @ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS on both ends (its server session tells the SNI it was sent)
  fun sslModeSpeaksTlsWithTheConfigsSniAndVersion() {
    val context = SSLContext.getInstance("TLS")
    val keys = KeyStore.getInstance("PKCS12").apply {
      SshFlowTest::class.java.getResourceAsStream("/tls-front.p12").use { load(it, "changeit".toCharArray()) }
    }
    // Only server keys are needed. Passing null trust managers and null random leaves those at the
    // JDK defaults.
    context.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        .apply { init(keys, "changeit".toCharArray()) }.keyManagers, null, null)
    var seen: List<Any?> = listOf()
    val tls = front(context.serverSocketFactory.createServerSocket(0, 5, InetAddress.getLoopbackAddress())) { client ->
      val session = (client as SSLSocket).session as ExtendedSSLSession
      // Records the SNI name, or null if none or several were sent, and the negotiated protocol.
      // The config's sni and tlsVersion are checked against these.
      seen = listOf((session.requestedServerNames.singleOrNull() as SNIHostName?)?.asciiName, session.protocol)
      // The decrypted stream goes to sshd, so the SSH session runs inside the TLS connection.
      relay(client, Socket("127.0.0.1", sshd.port))
    }
    val controller = startChosen(JSONObject().put("mode", "SSL_DIRECT").put("serverHost", "127.0.0.1")
        .put("serverPort", tls.localPort.toString()).put("sni", "cdn.example.com").put("tlsVersion", "TLSv1.2"))
    assertConnectedAndForwarding()
    assertEquals(listOf("cdn.example.com", "TLSv1.2"), seen)
    stop(controller)
  }

  @Test
  fun payloadModeSendsTheFilledPayloadToTheProxyFirst() {
    var payload = ""
    val proxy = front(ServerSocket(0, 5, InetAddress.getLoopbackAddress())) { client ->
      val input = client.getInputStream()
      val head = StringBuilder()
      // Reads one byte at a time up to the blank line, so no SSH bytes after the header are taken
      // from the stream.
      while (!head.endsWith("\r\n\r\n")) head.append(input.read().toChar())
      payload = head.toString()
      val target = payload.substringAfter("CONNECT ").substringBefore(" ")
      client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
      relay(client, Socket(target.substringBefore(":"), target.substringAfter(":").toInt()))
    }
    val controller = startChosen(JSONObject().put("mode", "SSH_PROXY").put("serverHost", "127.0.0.1")
        .put("serverPort", sshd.port.toString()).put("proxyHost", "127.0.0.1").put("proxyPort", proxy.localPort.toString())
        .put("payload", "CONNECT [host_port] HTTP/1.1[crlf]Host: [host][crlf][crlf]"))
    assertConnectedAndForwarding()
    assertEquals("CONNECT 127.0.0.1:${sshd.port} HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n", payload)
    stop(controller)
  }

  @Test
  fun dnsttModeGoesThroughTheDnsttClient() {
    // A free port is reserved, then released, and used as the SSH target. The name server entry
    // points at the loopback sshd.
    val listen = ServerSocket(0).use { it.localPort }
    val controller = startChosen(JSONObject().put("mode", "SSH_DNSTT").put("serverHost", "127.0.0.1")
        .put("serverPort", listen.toString()).put("dnsttNameServer", "127.0.0.1:${sshd.port}")
        .put("dnsttServer", "t.example.com").put("dnsttKey", "00"))
    assertConnectedAndForwarding()
    stop(controller)
    // The engine thread stops the dnstt client as it ends, just after the SSH session closes.
    assertTrue(await(5_000) { runCatching { Socket("127.0.0.1", listen).close() }.isFailure })
  }

  @Test
  fun unreachableServerRetriesWithBackoffTogglesAirplaneModeAndStopsOnStop() {
    val app = RuntimeEnvironment.getApplication()
    // Reserved and then freed, so every connection attempt to this port is refused.
    val closed = ServerSocket(0).use { it.localPort }
    val controller = startChosen(JSONObject().put("mode", "SSH_DIRECT").put("serverHost", "127.0.0.1")
        .put("serverPort", closed.toString()))
    val toggled = {
      shadowOf(app).broadcastIntents.any { it.getStringExtra("key") == TileCommand.AirplaneModeToggle.key }
    }
    val messages = { controller.get().logger.snapshot().map { (it as LogRecord).message } }
    // Attempts 1 and 2 wait 2 s each; the fourth attempt toggles airplane mode first.
    assertTrue(await(15_000, toggled))
    // Counts log lines that start with "Reconectando em: 2", expecting at least two, for attempts
    // 1 and 2.
    assertTrue(messages().count { it.startsWith("Reconectando em: 2") } >= 2)
    // Expects at least three refusals, one for each of attempts 1 to 3, before the fourth attempt
    // toggles airplane mode.
    assertTrue(messages().count { it.contains("Connection refused") } >= 3)
    // The worker is taken before Stop so it can be joined after the stop.
    val engine = SshRuntime.engine.worker!!
    controller.withIntent(Intent(app, SshVpnService::class.java).setAction(ServiceAction.Stop.action)).startCommand(0, 2)
    engine.join(5_000)
    // The engine thread must end within five seconds of Stop, without the test idling the looper.
    assertFalse(engine.isAlive)
    // No attempt ever reached the point of opening the TUN.
    assertEquals(0, ShadowTunBuilder.established)
  }

  /**
   * The connect button starts the chosen SSH config: the status card, a screen opened later and the notification
   * show it connected; a tap again (StopRequested) ends the session and the service, and the card shows it.
   */
  /** The main screen with an SSH config of [password] chosen, its connect button tapped and the service started. */
  private fun connectFromTheButton(password: String): Pair<android.app.Activity, SshVpnService> {
    val app = RuntimeEnvironment.getApplication()
    val activity = screens.open()
    val configs = activity.configCatalog()
    (configs.preferences as ConfigStoreImpl).save(listOf(StoredConfig(5, "ssh", null, "SSH", JSONObject()
        .put("name", "ssh").put("mode", "SSH_DIRECT").put("serverHost", "127.0.0.1")
        .put("serverPort", sshd.port.toString()).put("username", "user").put("password", password).toString())))
    configs.setConfigId(5)
    // Lets the screen take up config 5 before the button is clicked.
    shadowOf(android.os.Looper.getMainLooper()).idle()
    activity.findViewById<View>(R.id.vpnToggleButton)!!.performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    // The click only records a startService call, so the recorded intent is run on a new service.
    val service = Robolectric.buildService(SshVpnService::class.java, shadowOf(app).nextStartedService).create()
        .startCommand(0, 1).get()
    return activity to service
  }

  /**
   * The status card's text, such as "Conectado" or "Desconectado".
   */
  private val card = { screen: android.app.Activity -> screen.findViewById<TextView>(R.id.vpnStatusText)!!.text.toString() }

  /** The app dialogs shown with the authentication failure's title and text. */
  private fun authMessagesShown(): Int = ShadowDialog.getShownDialogs().count {
    // Dialogs without a title view are skipped. A dialog with this title is assumed to have a
    // message view too.
    it.findViewById<TextView>(R.id.dialogTitle)?.text?.toString() == "Falha na autenticacao" &&
        it.findViewById<TextView>(R.id.dialogMessage)!!.text.toString() ==
        "Nao foi possivel autenticar com servidor. Por favor, verifique seu nome de usuario e senha."
  }

  /** A wrong password ends in AuthFailed: no TUN, the service stops and the authentication message shows once. */
  @Test
  fun wrongPasswordEndsInAuthFailed() {
    val (activity, service) = connectFromTheButton("wrong")
    // The stop and the card update arrive separately, so both are awaited in one condition.
    assertTrue(await(20_000) { shadowOf(service).isStoppedBySelf && card(activity) == "Desconectado" })
    assertEquals(0, ShadowTunBuilder.established)
    // Exactly one dialog means the failure is reported once, not again on each retry or on stop.
    assertEquals(1, authMessagesShown())
  }

  @Test
  fun connectButtonStartsItAndATapAgainStopsIt() {
    val (activity, service) = connectFromTheButton("pass")
    assertTrue(await(20_000) { card(activity) == "Conectado" })
    val later = screens.open()
    assertTrue(await(5_000) { card(later) == "Conectado" })
    val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(1661)
        ?: shadowOf(service).lastForegroundNotification
    assertEquals("Conectado", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

    // A tap while connected asks the running session to stop.
    activity.findViewById<View>(R.id.vpnToggleButton)!!.performClick()
    assertTrue(await(10_000) { sshd.activeSessions.isEmpty() && card(activity) == "Desconectado" })
    assertTrue(shadowOf(service).isStoppedBySelf)
    // A normal stop must not be reported as an authentication failure.
    assertEquals(0, authMessagesShown())
  }
}
