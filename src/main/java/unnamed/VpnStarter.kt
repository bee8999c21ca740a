/*
 * Checks the selected configuration and its credentials, then starts the VPN through the handler
 * registered for the configuration's mode. Each failed check shows a toast and returns without
 * starting anything. When every check passes, the log is cleared, the server list is loaded and
 * summarized, and control goes to ModeHandlers. A mode with no handler throws.
 */
package unnamed

import android.content.Context
import android.net.VpnService

class VpnStarter(
    val configProvider: ConfigRepository,
    val settingsStore: SettingsStore,
    val profileProvider: ProfileProvider,
    val logger: LogSink
) {

    fun start(context: Context) {
        // Requires the repository to be a ConfigRepositoryImpl; any other implementation makes
        // this cast throw.
        val selectedConfig = (configProvider as ConfigRepositoryImpl).selectedConfig() ?: run {
            context.showToast(ConfigStore.get(AppLabels.CONFIG_NOT_SELECTED).getText<CharSequence>())
            return
        }

        val profile = profileProvider.current()
        val rawConfig = selectedConfig.config

        // Credentials from the config win over the ones of the user profile.
        val xrayConfig = rawConfig.copy(
            username = rawConfig.username ?: profile.username,
            password = rawConfig.password ?: profile.password,
            uuid = rawConfig.uuid ?: profile.uuid
        )

        // ?: falls back only on null, so if the config's username is null and the profile's is "",
        // the result is "", isNullOrEmpty is true, and this check fails.
        if (xrayConfig.mode().authType == AuthType.USERNAME &&
            xrayConfig.username.isNullOrEmpty()
        ) {
            context.showToast(ConfigStore.get(AppLabels.USERNAME_INVALID).getText<CharSequence>())
            return
        }

        // The password is checked whenever the mode demands one, whatever its authType.
        if (xrayConfig.mode().requiresPassword &&
            xrayConfig.password.isNullOrEmpty()
        ) {
            context.showToast(ConfigStore.get(AppLabels.PASSWORD_INVALID).getText<CharSequence>())
            return
        }

        if (xrayConfig.mode().authType == AuthType.UUID &&
            xrayConfig.uuid.isNullOrEmpty()
        ) {
            context.showToast(ConfigStore.get(AppLabels.UUID_INVALID).getText<CharSequence>())
            return
        }

        // A non-null Intent means the user has not yet granted VPN consent; this method only
        // toasts and does not launch it.
        if (VpnService.prepare(context) != null) {
            context.showToast(ConfigStore.get(AppLabels.VPN_NOT_PREPARED).getText<CharSequence>())
            return
        }

        // Clearing first leaves only this attempt in the log.
        logger.clear()
        val endpoints = (settingsStore as SettingsStoreImpl).loadServers(false)

        logger.log("<b>" + ConfigStore.format(AppLabels.CDN_COUNT, endpoints.size).getText<String>() + "</b>")

        // The summary lines are joined with <br> into one bold entry, matching the HTML tags of
        // the previous entry.
        logger.log("<b>" + """
        Config:
        - ID: ${selectedConfig.id}
        - Name: ${rawConfig.name}
        - Description: ${selectedConfig.description ?: "N/A"}
        - Mode: ${LogFormatter.modeName(xrayConfig)}
        - TLS Version: ${xrayConfig.tlsVersion}
        - DNS: ${rawConfig.dnsServers.joinToString(", ")}
    """.trimIndent().split("\n").joinToString(
            "<br>") + "</b>"
        )

        val mode = xrayConfig.mode()
        val handler = ModeHandlers.handlers[mode]
        if (handler != null) {
            handler.start(context, xrayConfig, endpoints)
            return
        }
        // error throws IllegalStateException.
        error("Mode $mode is not supported")
    }
}
