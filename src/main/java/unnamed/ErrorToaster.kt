package unnamed

import android.content.Context

class ErrorToaster(@JvmField val context: Context) {

    /** Runs [action] (a settings launcher); if it fails, its error or [key]'s text is shown. */
    fun showPrompt(key: StringKey, action: Action) = showError(key, action)

    fun showError(key: StringKey, action: Action) {
        // Only a thrown error produces a toast; a successful action shows nothing.
        val result = kotlin.runCatching { action.invoke() }
        val error = result.exceptionOrNull()
        if (error != null) {
            var message: CharSequence? = error.message
            // Falls back to the localized text for key when the exception has no message.
            if (message == null) {
                message = ConfigStore.get(key).formatted()
            }
            TextFormatter.showToast(context, message)
        }
    }

}
