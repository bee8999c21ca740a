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

    // The screen actions (MainActivityProvider kind 1) and the web bridges call these; each body is the
    // MainActivityTask kind (6-10) or EventDispatcher kind 4 the bound reference compiles to.

    /** Opens the VPN settings (MainActivityTask kind 6: SettingsLauncher kind 3 behind the setup prompt). */
    fun openVpnSettings() {
        MainActivityTask(0, this, ErrorToaster::class.java, "openVpnSettings", "openVpnSettings()V", 0, 0, 6).a()
    }

    /** Asks to ignore battery optimizations unless already ignored (MainActivityTask kind 7). */
    fun requestIgnoreBatteryOptimizations() {
        MainActivityTask(0, this, ErrorToaster::class.java, "requestIgnoreBatteryOptimizations", "requestIgnoreBatteryOptimizations()V", 0, 0, 7).a()
    }

    /** Opens the APN settings (MainActivityTask kind 8). */
    fun openApnSettings() {
        MainActivityTask(0, this, ErrorToaster::class.java, "openApnSettings", "openApnSettings()V", 0, 0, 8).a()
    }

    /** Opens the mobile network (data roaming) settings (MainActivityTask kind 9). */
    fun openNetworkSettings() {
        MainActivityTask(0, this, ErrorToaster::class.java, "openNetworkSettings", "openNetworkSettings()V", 0, 0, 9).a()
    }

    /** Opens the radio info screen (MainActivityTask kind 10). */
    fun openRadioInfo() {
        MainActivityTask(0, this, ErrorToaster::class.java, "openRadioInfo", "openRadioInfo()V", 0, 0, 10).a()
    }

    /** Opens [url] in the app's web view screen (EventDispatcher kind 4). */
    fun openWebView(url: String) {
        EventDispatcher(1, this, ErrorToaster::class.java, "openWebView", "openWebView(Ljava/lang/String;)V", 0, 0, 4).invoke(url)
    }

}
