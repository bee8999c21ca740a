package unnamed

/*
 * Names the container registers (Dispatcher3) for classes the project has under another name: the definitions
 * build the project's class and the registered name resolves to it.
 */

/** Kind 4, CoreDefinitions 16: whether this device was already sent to the app's server (MainViewModel2's prefs). */
typealias InstallInfo = DevicePrefs

/** Kind 4, CoreDefinitions 25: the user's own credentials (VpnStarter's profile provider). */
typealias AccountStore = ProfileProvider

/** Kind 5, ServiceDefinitions 0: the configs (servers) the user chooses from (VpnStarter's config provider). */
typealias ServerListRepository = ConfigRepository

/** Kind 5, ServiceDefinitions 4: the CDN list (VpnStarter's settings store). */
typealias NodeCache = SettingsStoreImpl

/** Kind 16, ServiceDefinitions 27: the hotspot proxy's state (MainViewModel2's device manager). */
typealias ServiceController = DeviceManager

/** TimeoutNotifier's probe config: the ping manager of the same module (kind 16). */
typealias ProbeConfig = PingManager
