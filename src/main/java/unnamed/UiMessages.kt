/*
 * Gives the main screen preference access and toasts. PreferenceStore wraps SharedPreferences with
 * string reads and writes, plus credential states that publish only real changes. Toasts shows
 * short messages, and CallbackThread names the two delivery threads.
 */
package unnamed

import android.content.Context

/** The thread a subscriber's messages are delivered on. */
enum class CallbackThread {
  Ui,
  Background,
}

/**
 * A key-value store over the app's preferences (MMKV), as ConfigRepository writes the selected config's id;
 * its companion is the label facade under the name the proxy uses.
 */
open class PreferenceStore(@JvmField val prefs: android.content.SharedPreferences) {
  fun putString(key: String, value: String?) {
    // apply writes asynchronously, so the call returns before the value reaches disk.
    prefs.edit().putString(key, value).apply()
  }

  fun getString(key: String): String? = prefs.getString(key, null)

  /** The credentials the main screen's fields edit (EventDispatcher kinds 22-24 write them). */
  @JvmField val usernameState = CredentialState("username", prefs)
  @JvmField val passwordState = CredentialState("password", prefs)
  /**
   * Each store builds its own three states over the same prefs.
   */
  @JvmField val uuidState = CredentialState("uuid", prefs)

  /** Stores [value] under [state]'s key and publishes it; a value equal to the stored one changes nothing. */
  fun put(value: String, state: CredentialState, read: ReadString, write: WriteString) {
    // An equal value returns before writing, so observers of the state see no duplicate emission.
    if (read.read(prefs, state.key) == value) return
    write.write(prefs, state.key, value)
    state.emit(value)
  }

  companion object {
    @JvmStatic fun lookup(key: StringKey): FormattedText = ConfigStore.lookup(key)
  }
}

/** Shows a short toast. */
object Toasts {
  @JvmStatic
  fun show(context: Context, text: CharSequence) {
    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
  }
}
