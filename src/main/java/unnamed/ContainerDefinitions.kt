/*
 * Supplies the factory functions the container calls. Each class is built with a kind number, and
 * on invoke a when on that number builds one component, pulling its dependencies back out of the
 * passed container with get. CoreDefinitions and ServiceDefinitions build the kinds documented as
 * singletons, and FactoryDefinitions the per-call ones. An unlisted kind throws
 * IllegalArgumentException. Dependencies are resolved inside invoke, so a definition only works
 * once every type it asks for has been loaded.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alrevex.service.XrayVpnService
import com.tencent.mmkv.MMKV

/*
 * The container's definitions: each builds one component of the Dispatcher3 modules from the resolving container
 * (its kind is the case the module names). Joined names (ContainerJoins.kt) build the project's class.
 */

/** Shared singletons of module kinds 1, 2, 4 and 5 (the start, the sync, the storage and the config server). */
class CoreDefinitions(@JvmField val kind: Int) : (Container) -> Any? {
    /**
     * Kinds 5 to 7 have no branch, so asking for them throws like any other unlisted number.
     */
    override fun invoke(c: Container): Any? = when (kind) {
        0 -> StartupServices.Registry()
        1 -> StartupPreferences()
        2 -> NoticeRepository()
        3 -> SyncComponents.Store()
        4 -> SyncScheduler()
        8 -> BootSettings()
        // TokenStore.current is read once, when the handler is built. The handler gets two
        // separate remoteConfig clients, one inside AppStore and one passed directly, and each
        // asks the container for the stub through its own lambda.
        9 -> CommandHandler(
            c.get(Context::class.java),
            TokenStore.current,
            c.get(NodeCache::class.java),
            c.get(ProfileStore::class.java),
            c.get(ServerListRepository::class.java),
            AppStore(ConfigStoreImpl(PreferenceStore(c.get(MMKV::class.java))), remoteConfig(c)),
            remoteConfig(c),
            c.get(VpnStarter::class.java),
            c.get(LogSink::class.java)
        )
        10 -> AppSettings()
        11 -> ThemeSettings()
        // The app's log, as the start and the services write to it (the one MemoryStore the log screen shows).
        12 -> LogBuffer()
        13 -> SubscriptionStore()
        14 -> ConnectionHistory()
        // Kinds 15, 25 and 9 each wrap the MMKV in a new PreferenceStore, so there are several
        // wrappers over the one default MMKV instance.
        15 -> ProfileStore(PreferenceStore(c.get(MMKV::class.java)), remoteConfig(c))
        // Opens the app-private SharedPreferences file named by DEVICE_PREFS. Renaming that
        // constant means values stored under the old file name are no longer read.
        16 -> DevicePrefs(c.get(Context::class.java).getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE))
        17 -> db()
        // MMKV is initialized by DtApplication before the container starts.
        18 -> MMKV.defaultMMKV()
        19 -> FeatureFlags()
        20 -> RuleStore()
        21 -> ServiceMonitor(c.get(Context::class.java))
        22 -> ClipboardHelper()
        23 -> ConnectivityChecker()
        24 -> PermissionHelper()
        25 -> ProfileProvider(PreferenceStore(c.get(MMKV::class.java)))
        26 -> RouteStore()
        27 -> VpnStarter(
            c.get(ServerListRepository::class.java),
            c.get(NodeCache::class.java),
            c.get(AccountStore::class.java),
            c.get(LogSink::class.java)
        )
        28 -> NativeBridge()
        // The config server's stub, on a channel to the address the settings name (this machine by default).
        29 -> ConfigServiceGrpc.newBlockingStub(RpcChannel(ConfigServerSettings.channel(c.get(MMKV::class.java))))
        else -> throw IllegalArgumentException("No core definition $kind")
    }

    /**
     * remoteConfig builds a new client on every call without holding a stub. Its lambda asks the
     * container each time it runs, so the stub definition only has to be loadable by then.
     */
    companion object {
        /** The config server as the remote commands ask it, on the container's stub. */
        @JvmStatic
        fun remoteConfig(c: Container): RemoteConfig = ConfigServerClient { c.get(ConfigServiceGrpc.BlockingStub::class.java) }

        /** The preferences file that remembers whether this device was sent to the app's server. */
        const val DEVICE_PREFS = "device_prefs"
    }
}

/** Singletons and factories of module kinds 5, 8 and 16 (servers, network, the main screen and the VPN). */
class ServiceDefinitions(@JvmField val kind: Int) : (Container) -> Any? {
    /**
     * Kinds 6 to 9 have no branch and throw.
     */
    override fun invoke(c: Container): Any? = when (kind) {
        0 -> {
            // The MMKV is resolved once here and shared by all three sources of the repository.
            val mmkv = c.get(MMKV::class.java)
            ConfigRepository(ConfigSourceImpl(mmkv), ConfigStoreImpl(PreferenceStore(mmkv)), RemoteConfigSourceImpl(mmkv))
        }
        1 -> ServerPinger()
        2 -> ConfigParser()
        3 -> ServerSelector()
        4 -> SettingsStoreImpl(PreferenceStore(c.get(MMKV::class.java)))
        5 -> TrafficStats()
        10 -> DnsSettings()
        11 -> DnsResolver()
        12 -> StatusMonitor(c.get(Context::class.java))
        13 -> ProxyConfigBuilder()
        14 -> ProxyConfigStore()
        15 -> TunnelStateHolder()
        // installedVersion queries the package manager at resolve time, so building MainViewModel
        // includes that lookup.
        16 -> MainViewModel(installedVersion(c.get(Context::class.java)))
        // The main screen's log view: an empty log is filled with the app and device lines (AppInfoReporter),
        // written through the app's log sink into the same store.
        17 -> LogController(
            c.get(LogStore::class.java),
            LogInitializer { c.get(AppInfoReporter::class.java).writeDeviceInfo(c.get(LogSink::class.java)) },
            lazy { c.get(LogFormatter::class.java) }
        )
        // Returns the existing MemoryStore.INSTANCE rather than building one, so every resolve of
        // this kind yields the same object however the factory is registered.
        18 -> MemoryStore.INSTANCE
        19 -> LogFormatter()
        20 -> LogUploader()
        21 -> PingManager()
        22 -> ServiceComponents()
        // What runs beside a connected session: the ads countdown over TimeoutNotifier's time left and notifier,
        // the ping, the session clock (StateDispatchFunction's session branch, SessionWatch).
        23 -> ServiceHolder(XrayVpnService::class.java).also { holder ->
            val timeout = c.get(TimeoutNotifier::class.java)
            // TimeoutNotifier is resolved first so that its timer and notifier can go into
            // AdsTimer. ProbeConfig is a typealias of PingManager, so the PingManager here and the
            // one TimeoutNotifier asks for use the same key and definition.
            holder.components = SessionComponents(AdsTimer(timeout.timer, timeout.notifier), c.get(PingManager::class.java), SessionTracker())
        }
        24 -> TickHost()
        25 -> EventRouter(c.get(MMKV::class.java))
        // Needs the PingManager key (kind 21) and TickHost (kind 24) to be loaded whenever this
        // notifier is resolved.
        26 -> TimeoutNotifier(
            TimeoutSetting(IntStore(c.get(MMKV::class.java)), TimeoutSetting.ADS_SECONDS),
            NotificationHelper(c.get(Context::class.java)),
            c.get(ProbeConfig::class.java),
            c.get(TickHost::class.java)
        )
        27 -> DeviceManager()
        // Named without a call, so the container hands out that existing value unchanged.
        28 -> TunnelStarter
        29 -> AppInfoReporter(c.get(Application::class.java), NetworkInfo())
        else -> throw IllegalArgumentException("No service definition $kind")
    }

    companion object {
        /** The installed app's version, as the update check compares it. */
        @JvmStatic
        fun installedVersion(context: Context): AppInfo {
            // Flags 0 ask for the basic PackageInfo only, with no extra sections.
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName may be null and is then recorded as an empty string. versionCode is the
            // deprecated int form, hence the suppression.
            @Suppress("DEPRECATION")
            return AppInfo(info.versionName ?: "", info.versionCode)
        }
    }
}

/** Per-call factories: each resolve builds a new instance. */
class FactoryDefinitions(@JvmField val kind: Int) : (Container) -> Any? {
    /**
     * Kind 2 resolves the LogListener key and casts the result to LogController, so whatever is
     * registered under that key must be a LogController or the cast throws ClassCastException.
     */
    override fun invoke(c: Container): Any? = when (kind) {
        // Factories 0 and 1 take nothing from the container and only build a fresh empty object.
        0 -> StartupRequest()
        1 -> ServerListRequest()
        // The main screen's view model; its screen requests go through its own UpdateScheduler.
        2 -> MainViewModel2(
            c.get(Application::class.java),
            c.get(LogStore::class.java),
            c.get(StatusMonitor::class.java),
            c.get(ServiceController::class.java),
            c.get(ServiceComponents::class.java),
            c.get(InstallInfo::class.java),
            c.get(MainViewModel::class.java),
            c.get(LogListener::class.java) as LogController,
            UpdateScheduler(),
            c.get(EventRouter::class.java)
        )
        else -> throw IllegalArgumentException("No factory definition $kind")
    }
}
