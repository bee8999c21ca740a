/*
 * Tests the quick-settings tile under Robolectric. It uses a real config store holding one V2RAY
 * config with id 7, and a container module that hands out a VpnStarter built over that store. The
 * tile follows TileCommand broadcasts only between onStartListening and onStopListening. A click
 * either starts XrayVpnService with the chosen config or, once the VPN is reported running,
 * broadcasts a stop request. Broadcasts are delivered by idling the main looper.
 */
package com.quatanix.framework.quicksettings

import android.os.Looper
import android.service.quicksettings.Tile
import com.alrevex.service.XrayVpnService
import com.dtdomau.pro.R
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConfigRepository
import unnamed.ConfigSourceImpl
import unnamed.ConfigStoreImpl
import unnamed.Definition
import unnamed.DefinitionKind
import unnamed.DefinitionModule
import unnamed.KoinHolder
import unnamed.LogBuffer
import unnamed.PreferenceStore
import unnamed.ProfileProvider
import unnamed.RemoteConfigSourceImpl
import unnamed.ScopeDefaults
import unnamed.SettingsStoreImpl
import unnamed.SingletonFactory
import unnamed.StoredConfig
import unnamed.TileCommand
import unnamed.VpnStarter
import unnamed.XrayConfig

/** Job 22, the tile: it follows the state broadcasts while listening; a click starts the chosen config or stops the VPN. */
@RunWith(RobolectricTestRunner::class)
class QSTileServiceTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var prefs: PreferenceStore
  private lateinit var tile: QSTileService

  @Before
  fun setUp() {
    // With a null result, VpnService.prepare reports that no consent screen is needed, so a click
    // can start the service directly.
    ShadowVpnService.setPrepareResult(null) // consent given
    val mmkv = MMKV.defaultMMKV()
    prefs = PreferenceStore(mmkv)
    val uuid = "0b1c2d3e-1111-2222-3333-444455556666"
    // The link's "#Main" fragment and the stored name give the label the tile shows and the name
    // the started config carries.
    val link = "vless://$uuid@example.org:8443?type=ws&security=tls#Main"
    val store = ConfigStoreImpl(prefs)
    // Saved under id 7, which choose(7) selects; choose(99) points at no saved config.
    store.save(listOf(StoredConfig(7, "Main", null, "V2RAY",
        JSONObject().put("name", "Main").put("mode", "V2RAY").put("uuid", uuid).put("xray", link).toString())))
    val repository = ConfigRepository(ConfigSourceImpl(mmkv), store, RemoteConfigSourceImpl(mmkv))
    val starter = VpnStarter(repository, SettingsStoreImpl(prefs), ProfileProvider(prefs), LogBuffer())
    // The container hands the tile its starter, as the app's module declares it.
    val module = DefinitionModule()
    module.register(SingletonFactory(Definition(ScopeDefaults.rootQualifier, VpnStarter::class, { starter }, DefinitionKind.Singleton)))
    // Loaded before the tile is built, so the tile receives this starter from the container.
    KoinHolder.container().loadModules(listOf(module), true)
    tile = Robolectric.buildService(QSTileService::class.java).create().get()
  }

  private fun choose(id: Int) {
    // The id is stored as a string, and the provider's cache is then refreshed so the starter
    // reads the new choice.
    prefs.putString(ConfigStoreImpl.CURRENT_ID, id.toString())
    (KoinHolder.container().get(VpnStarter::class.java).configProvider).refreshCache()
  }

  private fun broadcast(command: TileCommand) {
    // Sends with empty content and idles the main looper, so the tile's receiver runs before the
    // assertions.
    command.send(app, "")
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test
  fun listeningTileFollowsTheStateBroadcasts() {
    choose(7)
    tile.onStartListening()
    shadowOf(Looper.getMainLooper()).idle()
    // Before any state broadcast, a listening tile shows inactive.
    assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

    broadcast(TileCommand.Running)
    assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
    // Running gives the on icon and the chosen config's name as the label.
    assertEquals(R.drawable.ic_qs_tile_on, tile.qsTile.icon.resId)
    assertEquals("Main", tile.qsTile.label)

    broadcast(TileCommand.NotRunning)
    assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    assertEquals(R.drawable.ic_qs_tile_off, tile.qsTile.icon.resId)
    // NotRunning gives the off icon and falls back to the app's name as the label.
    assertEquals(app.getString(R.string.app_name), tile.qsTile.label)

    // After onStopListening the tile no longer follows broadcasts, so Running leaves it inactive.
    tile.onStopListening()
    broadcast(TileCommand.Running)
    assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
  }

  @Test
  fun clickStartsTheChosenConfigAndStopsARunningVpn() {
    choose(7)
    tile.onStartListening()
    tile.onClick()
    // The started intent targets XrayVpnService and carries the chosen config as the serializable
    // vpn_config extra.
    val started = shadowOf(app).nextStartedService
    assertEquals(XrayVpnService::class.java.name, started.component!!.className)
    assertEquals("Main", (started.getSerializableExtra("vpn_config") as XrayConfig).name)

    val seen = ArrayList<TileCommand>()
    // Records every TileCommand, so the stop request sent by the second click can be seen.
    TileCommand.listen(app) { command, _, _ -> seen.add(command) }
    broadcast(TileCommand.Running)
    // Once Running has been received, a click asks to stop instead of starting again.
    tile.onClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(seen.contains(TileCommand.StopRequested))
    // The stop goes out as a broadcast only, so no second service start is queued.
    assertNull(shadowOf(app).nextStartedService)
  }

  @Test
  fun clickWithoutAChosenConfigOnlyShowsTheLabel() {
    // Because 99 names no saved config, the click shows only the toast and starts nothing.
    choose(99)
    tile.onStartListening()
    tile.onClick()
    assertEquals("Nenhuma configuracao selecionada", ShadowToast.getTextOfLatestToast())
    assertNull(shadowOf(app).nextStartedService)
  }
}
