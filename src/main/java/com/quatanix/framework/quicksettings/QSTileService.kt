/*
 * Shows a Quick Settings tile that reflects and toggles a connection. While the tile is listening,
 * it subscribes to messages delivered on the UI thread. Each ConnectionState payload is stored and
 * the tile is redrawn to match. A click sends a stop command when the tile is active; otherwise it
 * starts through the monitor's starter, and any exception is shown as a toast. refreshTile labels
 * the tile with the app name when disconnected, and otherwise with the current profile's name.
 */
package com.quatanix.framework.quicksettings

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.core.ipc.Envelope
import com.dtdomau.pro.R
import unnamed.AppLabels
import unnamed.CallbackThread
import unnamed.ConnectionState
import unnamed.ProfileSource
import unnamed.current
import unnamed.ServiceMonitor
import unnamed.Subscription
import unnamed.TileCommand
import unnamed.Toasts
import unnamed.ZeroSight

class QSTileService : TileService() {
    companion object {
        const val defaultState: Int = 0
    }

    var connectionState = ConnectionState.Disconnected
    var connection: Subscription? = null

    /**
     * Created on first use from either onClick or refreshTile, and never before.
     */
    val stateHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceMonitor(this)
    }

    // Life cycle
    override fun onStartListening() {
        super.onStartListening()
        // Shows the tile as inactive until the first state message arrives.
        refreshTile(Tile.STATE_INACTIVE)
        runCatching {
            // Closes any earlier subscription so repeated listening cycles never hold two at once;
            // runCatching discards any failure here.
            connection?.close()
            connection = ZeroSight.subscribe(this, CallbackThread.Ui, ::handleMessage)
            TileCommand.send(TileCommand.RegisterClient, applicationContext)
        }
    }

    override fun onClick() {
        super.onClick()
        try {
            val monitor = stateHolder.value
            val appCtx: Context = applicationContext
            // With no tile bound, the state counts as inactive, so a click starts rather than
            // stops.
            val currentTileState = qsTile?.state ?: Tile.STATE_INACTIVE
            val starter = monitor.starter
            if (currentTileState == Tile.STATE_ACTIVE) {
                TileCommand.send(TileCommand.StopRequested, appCtx)
            } else {
                starter.start(appCtx)
            }
        } catch (e: Exception) {
            val msg: CharSequence = e.message ?: AppLabels.resolve<CharSequence>(ZeroSight.QUICK_SETTINGS_START_FAILED)
            Toasts.show(this, msg)
        }
    }

    override fun onStopListening() {
        super.onStopListening()
        // Drops the subscription while the tile is not visible; the next onStartListening creates
        // a new one.
        connection?.close()
        connection = null
    }

    // Follows the connection state reported by the service
    private fun handleMessage(envelope: Envelope, context: Context) {
        // Payloads that are not a ConnectionState are ignored.
        val state = envelope.payload as? ConnectionState ?: return
        connectionState = state
        refreshTile(if (state == ConnectionState.Connected) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE)
    }

    fun refreshTile(state: Int) {
        val tile = qsTile
        if (tile != null) {
            val monitor = stateHolder.value
            // Only Disconnected maps to the app name; any other state uses the current profile's
            // name, falling back to the app name when there is no profile or name.
            val title = when (connectionState.takeIf { it != ConnectionState.Disconnected }) {
                null -> getString(R.string.app_name)
                else -> {
                    val profCfg = (monitor.provider as ProfileSource).current()?.config
                    profCfg?.name ?: getString(R.string.app_name)
                }
            }
            tile.label = title
        }
        // Each qsTile access below is skipped when no tile is bound.
        qsTile?.icon = Icon.createWithResource(
            applicationContext,
            if (state == Tile.STATE_ACTIVE) R.drawable.ic_qs_tile_on else R.drawable.ic_qs_tile_off
        )
        qsTile?.state = state
        // Tile subtitles exist only from API 29, so older versions show just the label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            qsTile?.subtitle = AppLabels.resolve<CharSequence>(connectionState.labelKey())
        }
        qsTile?.updateTile()
    }
}
