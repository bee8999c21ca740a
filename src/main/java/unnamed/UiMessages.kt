package unnamed

import android.content.Context

/** The thread a subscriber's messages are delivered on. */
enum class CallbackThread {
  Ui,
  Background,
}

/** The label facade under the name the proxy uses. */
object PreferenceStore {
  @JvmStatic fun lookup(key: StringKey): FormattedText = ConfigStore.lookup(key)
}

/** Shows a short toast. */
object Toasts {
  @JvmStatic
  fun show(context: Context, text: CharSequence) {
    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
  }
}
