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
    prefs.edit().putString(key, value).apply()
  }

  fun getString(key: String): String? = prefs.getString(key, null)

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
