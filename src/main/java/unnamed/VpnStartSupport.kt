/*
 * Small supports for starting the VPN: a CDN list stored as a JSON array in the preference store,
 * the user's stored credentials, a log-clearing extension and a toast shortcut. The CDN list is
 * kept in memory after the first read and is read again only when forced, which both saving and
 * refresh() do.
 */
package unnamed

import android.content.Context
import org.json.JSONArray

/** The credential a mode asks for (VpnStarter's name for ScopeKind). */
typealias AuthType = ScopeKind

/** The app settings the start and the remote commands read. */
interface SettingsStore {
  /** Reads the settings again from the store. */
  fun refresh()
}

/** The CDN addresses (a JSON array of strings under [KEY]) handed to the Xray service as "vpn_cdns". */
class SettingsStoreImpl(@JvmField val store: PreferenceStore) : SettingsStore {
  /**
   * Volatile so a list set by one thread is seen by readers on others.
   */
  @Volatile private var servers: List<String>? = null

  /** The CDN list; the list read last is kept until a forced load. */
  fun loadServers(force: Boolean): List<String> {
    // Without force, a kept list returns at once, even an empty one left by a missing key or a
    // damaged value.
    if (!force) servers?.let { return it }
    val list = ArrayList<String>()
    val raw = store.getString(KEY)
    if (raw != null) {
      try {
        val array = JSONArray(raw)
        // If an element fails partway, the ones read before it stay in the list.
        for (i in 0 until array.length()) list.add(array.getString(i))
      } catch (e: org.json.JSONException) {
        // a damaged list reads as no CDNs
      }
    }
    return list.also { servers = it }
  }

  /** Replaces the stored CDN list (the config server's getCdns) and reads it again. */
  fun saveServers(list: List<String>) {
    store.putString(KEY, JSONArray(list).toString())
    // Forcing the reload makes the kept list match what was just written.
    loadServers(true)
  }

  override fun refresh() {
    loadServers(true)
  }

  companion object {
    const val KEY = "cdns:v1"
  }
}

/** The user's own credentials as the main screen keeps them (keys [USERNAME], [PASSWORD], [UUID]). */
class ProfileProvider(@JvmField val store: PreferenceStore) {
  fun current(): UserRepository = UserRepository(store.getString(USERNAME), store.getString(PASSWORD), store.getString(UUID))

  companion object {
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val UUID = "uuid"
  }
}

/** Clears the log behind a sink that keeps one. */
fun LogSink.clear() {
  (this as? LogSource)?.clear()
}

fun Context.showToast(text: CharSequence?) = TextFormatter.showToast(this, text)
