/*
 * Turns a remote command name into one of a fixed set of app actions and runs that action on
 * AppExecutors. dispatchCommand normalizes the name, looks it up in RemoteCommand.byName, and logs
 * any name it does not know. It then runs the matching lambda from actionsByCommand. Most lambdas
 * call straight into the injected stores, VpnControl or startVpn. The token action first tries a
 * direct upload and falls back to a unique WorkManager job when the upload throws.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.quatanix.framework.sync.FcmTokenSyncWorker

/** Maps remote command names to app actions. */
class CommandHandler(
    val context: Context,
    val tokenStore: TokenStore,
    val settingsStore: SettingsStore,
    val profileStore: ProfileStore,
    val updateChecker: ConfigRepository,
    val appStore: AppStore, val remoteConfig: RemoteConfig,
    val vpnConnector: VpnStarter,
    val logger: LogSink
) {
    fun dispatchCommand(raw: String) {
        // Trimming and uppercasing mean " start_vpn " and "START_VPN" resolve to the same lookup
        // key.
        val action = RemoteCommand.byName[raw.trim().uppercase()]
        if (action == null) {
            logger.log(ConfigStore.format(AppLabels.UNKNOWN_COMMAND_MESSAGE, raw).getText<String>())
            return
        }
        // dispatchCommand returns before the action finishes; ?. silently skips a command that has
        // no mapped lambda.
        AppExecutors.execute { actionsByCommand[action]?.invoke() }
    }

    /**
     * Built at construction; each lambda reads the constructor properties only when invoked.
     */
    val actionsByCommand: Map<RemoteCommand, () -> Unit> = mapOf(
        RemoteCommand.CdnUpdate to { updateChecker.checkIfNeeded() },
        RemoteCommand.ConfigUpdate to { UpdatedConfig.refresh(appStore, remoteConfig) },
        RemoteCommand.CategoryUpdate to { profileStore.refresh() },
        RemoteCommand.AppConfigUpdate to { settingsStore.refresh() },
        RemoteCommand.AppTextUpdate to { UpdateAppTextTask.run(appStore) },
        RemoteCommand.StartVpn to { startVpn() },
        RemoteCommand.ReconnectVpn to {
            VpnControl.reconnect(context)
        },
        RemoteCommand.RestartVpn to { VpnControl.restart(context) },
        RemoteCommand.StopVpn to { VpnControl.stop(context) },
        RemoteCommand.SyncFcmToken to {
            FcmTokenProvider.fetch { token -> syncFcmToken(token) }
        },
    )

    fun syncFcmToken(token: String) {
        // runCatching catches any Throwable from the upload, including one raised while reading
        // AppPrefs.deviceId.
        runCatching {
            tokenStore.uploadToken(AppPrefs.deviceId, token)
        }.onFailure {
            // Upload failed right now; leave it to the background worker.
            enqueueFcmTokenSync(token)
        }
    }

    private fun enqueueFcmTokenSync(token: String) {
        val work =
            OneTimeWorkRequestBuilder<FcmTokenSyncWorker>()
                .addTag("FcmTokenSyncWorker")
                .setInputData(workDataOf(
                    "token" to token
                ))
                .build()
        // The fixed unique name with REPLACE keeps only the newest token job, cancelling any
        // earlier pending one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("FcmTokenSyncWorker", ExistingWorkPolicy.REPLACE, work)
    }

    fun startVpn() {
        try {
            vpnConnector.start(context)
        } catch (error: Exception) {
            // Falls back to the configured label when the exception carries no message.
            val errorMessage: CharSequence = error.message ?: ConfigStore.get(AppLabels.ERROR_FALLBACK_MESSAGE).getText<CharSequence>()
            logger.log(ConfigStore.format(AppLabels.VPN_START_FAILED_MESSAGE, errorMessage).getText<String>())
            // Reporting runs asynchronously, so startVpn returns right after logging.
            AsyncRunner.run { ErrorReporter.report(context, error) }
        }
    }
}
