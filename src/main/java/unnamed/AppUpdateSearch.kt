/*
 * Holds the update status container and the search object. start marks the check as running and
 * stamps the search time. On a worker thread it fetches the lists and the version and saves them.
 * It then returns to the main looper to publish either the fresh snapshot or an error, and
 * finishes the check in both cases.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** The update check's results (MainViewModel2.status): each finished check posts the configuration it read. */
class UpdateStatus {
    @JvmField val updates = Dispatcher2()
}

/**
 * The update button's search (NavigationTarget.CheckAppUpdate on the view model's UpdateScheduler; in the app's own
 * dispatch MainActivityProvider kind 13 runs it). On a worker thread the config server's configs
 * (getConfigs), categories (getCategories) and CDNs (getCdns) replace the stored ones ([fetchLists]), and its version
 * (getVersion) becomes the remote setting latest_version; then, on the main thread, the repository reads its lists again and the configuration
 * goes to MainViewModel2.status.updates, where the update dialog compares the versions (SwitchDispatcher kind 4).
 * A server that is down or answers with an error leaves the stored lists as they were and posts the error
 * (AppLabels.ERROR with its message) on the repository's errorState, which the main screen shows. The checking flag
 * is on during the search and cleared through MainViewModel2.checkForAppUpdate (kept at least 900 ms).
 */
object AppUpdateSearch {
    @JvmStatic
    fun start(viewModel: MainViewModel2, repository: ConfigRepository, handler: CommandHandler) {
        val checker = viewModel.updateChecker
        val channel = checker.eventChannel
        // This is a monotonic start time for the check, so unlike the wall-clock stamp below it
        // does not jump when the device clock changes.
        channel.startedAt = SystemClock.elapsedRealtime()
        (channel.pending as Counter).count = 1
        // The loading state goes on only after the start time and the pending count of one are
        // recorded; the cast needs pending to be a Counter.
        checker.launch(SetLoading(true))
        // As MainActivityProvider kind 13 does: the search's wall-clock time, which the start's update policy
        // (MainActivityTask kind 18) compares against five minutes.
        com.tencent.mmkv.MMKV.defaultMMKV().putLong("lastTime", System.currentTimeMillis())
        AppExecutors.execute {
            // runCatching catches every throwable from the fetches and saves, so the worker thread
            // never dies and the outcome reaches the main thread as failure.
            val failure = runCatching {
                fetchLists(handler)
                val version = handler.remoteConfig.fetchVersion()
                val remote = repository.remoteSource as RemoteConfigSourceImpl
                val settings = LinkedHashMap<String, Any?>()
                // Flattens the stored remote settings, where each entry's value is a map and only
                // the value under the entry's own key is kept; for example, an entry a mapped to
                // {a=1} gives settings[a]=1.
                for (entry in remote.load(true)) settings[entry.key] = entry.value[entry.key]
                settings[ConfigKey.latestVersion.name] = version
                remote.save(settings)
            }.exceptionOrNull()
            // Repository refresh and LiveData setValue are posted to the main looper because
            // setValue must run on the main thread.
            Handler(Looper.getMainLooper()).post {
                if (failure == null) {
                    repository.refreshCache()
                    viewModel.status.updates.setValue(repository.snapshotState.value)
                } else {
                    val text = ConfigStore.format(AppLabels.ERROR, failure.message).text as String
                    repository.errorState.setValue(ConsumableEvent(EventRecord(text, ResultCallback.Error)))
                }
                // This runs in both branches, so the checking state ends whether the search
                // succeeded or failed.
                viewModel.checkForAppUpdate()
            }
        }
    }

    /**
     * The search's fetch: the server's configs, categories and CDNs replace the stored ones, the CDNs where the start
     * reads them (SettingsStoreImpl, "cdns:v1"). A failing call throws before any list is replaced.
     */
    @JvmStatic
    fun fetchLists(handler: CommandHandler) {
        val remote = handler.remoteConfig
        val configs = remote.fetchConfigs()
        val categories = remote.fetchCategories()
        val cdns = remote.fetchCdns()
        handler.appStore.configs.save(configs)
        handler.profileStore.save(categories)
        (handler.settingsStore as SettingsStoreImpl).saveServers(cdns)
    }
}
