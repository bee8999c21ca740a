/*
 * Runs one of many unrelated handlers on a single untyped argument, with the handler picked by the
 * kind fixed at construction. Kinds 1, 2, 4, 5, 8 and 16 cast the argument to a DefinitionModule
 * and register classes on ConfigHolder3.rootScope, pairing each class with a numbered definition
 * instance. The other kinds cast the argument to a specific type and return a converted value, a
 * predicate result or Unit. Kind 21 always throws. Calls keep no state, except kind 22, which
 * keeps a rotation index per matched text in RotationState.positions. The caller must pass the
 * type that the kind expects, or the cast throws ClassCastException.
 */
package unnamed

import android.util.Log
import android.webkit.WebView
import com.core.hotspot.service.HotSpotService
import com.tencent.mmkv.MMKV
import java.util.regex.Pattern
import java.util.zip.ZipEntry

// One callback type whose behaviour is chosen by kind; most kinds register dependency definitions.
class Dispatcher3(val kind: Int) : ActionConsumer {

    /**
     * The marker argument is ignored and kind is fixed to 21, so every dispatch on an instance
     * built this way throws UnsupportedOperationError.
     */
    constructor(config: ConstructorMarker) : this(21)

    /**
     * Every kind from 0 to 28 has a branch that returns or throws, so only a kind outside that
     * range reaches the final return. The when has no else branch.
     */
    override fun dispatch(o: Any?): Any? {
        when (kind) {
            0 -> {
                val endpoint = o as Endpoint
                // Builds a new Endpoint from the incoming scheme and content rather than passing
                // the same instance on, then puts it in the first AddressInput slot and leaves the
                // other two null.
                return AddressInput(Endpoint(endpoint.scheme, endpoint.content), null, null, 14)
            }
            1 -> {
                o as DefinitionModule
                // Kind 1 registers two shared singletons and one per-call factory for
                // StartupRequest. Each class is paired with its own numbered CoreDefinitions or
                // FactoryDefinitions instance.
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(StartupServices.Registry::class.java),
                        CoreDefinitions(0),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(StartupPreferences::class.java),
                        CoreDefinitions(1),
                        DefinitionKind.Singleton)))
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(StartupRequest::class.java),
                        FactoryDefinitions(0),
                        DefinitionKind.Factory)))

                // Registration kinds return Unit, because their only effect is the change made to
                // the module.
                return Unit
            }
            2 -> {
                o as DefinitionModule
                // Kind 2 registers three singletons backed by CoreDefinitions numbers 2, 3 and 4.
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(NoticeRepository::class.java),
                        CoreDefinitions(2),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(SyncComponents.Store::class.java),
                        CoreDefinitions(3),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(SyncScheduler::class.java),
                        CoreDefinitions(4),
                        DefinitionKind.Singleton)))
                return Unit
            }
            // Hands the ClassRef to ClassRefs.resolve and returns whatever it gives back,
            // unchanged.
            3 -> return ClassRefs.resolve(o as ClassRef)
            4 -> {
                o as DefinitionModule
                // Kind 4 registers the largest set, all as singletons, using CoreDefinitions
                // numbers 8 through 27. The order is not numeric: 18 comes first, and 8 and 9 come
                // last.
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(MMKV::class.java),
                        CoreDefinitions(18),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(AppSettings::class.java),
                        CoreDefinitions(10),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ThemeSettings::class.java),
                        CoreDefinitions(11),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(LogSink::class.java),
                        CoreDefinitions(12),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(SubscriptionStore::class.java),
                        CoreDefinitions(13),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ConnectionHistory::class.java),
                        CoreDefinitions(14),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ProfileStore::class.java),
                        CoreDefinitions(15),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(InstallInfo::class.java),
                        CoreDefinitions(16),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(db::class.java),
                        CoreDefinitions(17),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(FeatureFlags::class.java),
                        CoreDefinitions(19),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(RuleStore::class.java),
                        CoreDefinitions(20),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServiceMonitor::class.java),
                        CoreDefinitions(21),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ClipboardHelper::class.java),
                        CoreDefinitions(22),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ConnectivityChecker::class.java),
                        CoreDefinitions(23),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(PermissionHelper::class.java),
                        CoreDefinitions(24),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(AccountStore::class.java),
                        CoreDefinitions(25),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(RouteStore::class.java),
                        CoreDefinitions(26),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(VpnStarter::class.java),
                        CoreDefinitions(27),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(BootSettings::class.java),
                        CoreDefinitions(8),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(CommandHandler::class.java),
                        CoreDefinitions(9),
                        DefinitionKind.Singleton)))
                return Unit
            }
            5 -> {
                o as DefinitionModule
                // Kind 5 mixes CoreDefinitions 28 and 29 with ServiceDefinitions 0 to 5 for
                // singletons, and ends with one per-call factory for ServerListRequest.
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(NativeBridge::class.java),
                        CoreDefinitions(28),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ConfigServiceGrpc.BlockingStub::class.java),
                        CoreDefinitions(29),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServerListRepository::class.java),
                        ServiceDefinitions(0),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServerPinger::class.java),
                        ServiceDefinitions(1),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ConfigParser::class.java),
                        ServiceDefinitions(2),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServerSelector::class.java),
                        ServiceDefinitions(3),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(NodeCache::class.java),
                        ServiceDefinitions(4),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(TrafficStats::class.java),
                        ServiceDefinitions(5),
                        DefinitionKind.Singleton)))
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServerListRequest::class.java),
                        FactoryDefinitions(1),
                        DefinitionKind.Factory)))
                return Unit
            }
            6 -> {
                // The hard cast to Element throws for any other type. The safe cast that follows
                // turns an Element that is not a ScopedElement into null instead of throwing.
                return o as Element as? ScopedElement
            }
            7 -> {
                o as Map.Entry<String, *>
                val value = o.value
                // Object arrays are printed with contentToString so their elements show up, for
                // example key "tags" with arrayOf("a", "b") gives "tags : [a, b]". Primitive
                // arrays such as IntArray are not Array<*>, so they fall to the plain toString
                // branch.
                return "${o.key} : ${if (value is Array<*>) {
                    value.contentToString()
                } else {
                    value
                }}"
            }
            8 -> {
                o as DefinitionModule
                // Kind 8 registers six singletons backed by ServiceDefinitions numbers 10 through
                // 15, in numeric order.
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(DnsSettings::class.java),
                        ServiceDefinitions(10),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(DnsResolver::class.java),
                        ServiceDefinitions(11),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(StatusMonitor::class.java),
                        ServiceDefinitions(12),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ProxyConfigBuilder::class.java),
                        ServiceDefinitions(13),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ProxyConfigStore::class.java),
                        ServiceDefinitions(14),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(TunnelStateHolder::class.java),
                        ServiceDefinitions(15),
                        DefinitionKind.Singleton)))
                return Unit
            }
            9 -> {
                o as String
                return o.isPlainAddress() || o.startsWith("https") || o.startsWith("tcp") || o.startsWith("quic")
            }
            10 -> {
                // Logs the corruption exception at warning level and returns
                // SessionConfigs.fallback, so the read carries on with that value instead of
                // failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", o as StoreCorruptionException)
                return SessionConfigs.fallback
            }
            11 -> {
                // An entry matches if either the suffix test or the prefix test passes.
                // ZipEntry.name holds the full path inside the archive, so the prefix is compared
                // against any leading directories too.
                return (o as ZipEntry).name.endsWith(ArchivePaths.entrySuffix) || o.name.startsWith(ArchivePaths.entryPrefix)
            }
            12 -> {
                // Formats one byte as two lowercase hex digits. For a Byte, %x prints its unsigned
                // byte value, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", o as Byte)
            }
            13 -> {
                o as String
                val arg = o
                // static read of HotSpotService before formatting
                HotSpotService.defaultValue
                // The incoming string is the only argument substituted into
                // TextResources.formatTemplate.
                val targetString = ConfigStore.format(TextResources.formatTemplate, *arrayOf<Any>(arg))
                val type = Reflection.classOf(String::class.java)
                return if (type == Reflection.classOf(String::class.java)) {
                    targetString.text as String
                } else if (type == Reflection.classOf(CharSequence::class.java)) {
                    targetString.charSequence() as String
                } else {
                    error("Type ${Reflection.classOf(String::class.java)} not supported")
                }
            }
            14 -> {
                o as Map.Entry<*, *>
                // Unlike kind 7, there is no space before the colon and arrays are printed with
                // their default toString.
                return "${o.key}: ${o.value}"
            }
            15 -> {
                // Logs the string at verbose level under the fixed HYSTERIA tag and returns Unit.
                Log.v("HYSTERIA", o as String)
                return Unit
            }
            16 -> {
                o as DefinitionModule
                // Kind 16 registers ServiceDefinitions 16 through 29 and FactoryDefinitions 2, not
                // in numeric order.
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(PingManager::class.java),
                        ServiceDefinitions(21),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(TimeoutNotifier::class.java),
                        ServiceDefinitions(26),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServiceController::class.java),
                        ServiceDefinitions(27),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(TunnelStarter::class.java),
                        ServiceDefinitions(28),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(AppInfoReporter::class.java),
                        ServiceDefinitions(29),
                        DefinitionKind.Singleton)))
                // MainViewModel, LogListener, TickHost, EventRouter and MainViewModel2 are
                // per-call factories, so each resolve creates a new instance. The other types in
                // this module are shared singletons.
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(MainViewModel::class.java),
                        ServiceDefinitions(16),
                        DefinitionKind.Factory)))
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(LogListener::class.java),
                        ServiceDefinitions(17),
                        DefinitionKind.Factory)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(LogStore::class.java),
                        ServiceDefinitions(18),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(LogFormatter::class.java),
                        ServiceDefinitions(19),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(LogUploader::class.java),
                        ServiceDefinitions(20),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServiceComponents::class.java),
                        ServiceDefinitions(22),
                        DefinitionKind.Singleton)))
                o.register(SingletonFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(ServiceHolder::class.java),
                        ServiceDefinitions(23),
                        DefinitionKind.Singleton)))
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(TickHost::class.java),
                        ServiceDefinitions(24),
                        DefinitionKind.Factory)))
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(EventRouter::class.java),
                        ServiceDefinitions(25),
                        DefinitionKind.Factory)))
                o.register(PerCallFactory(Definition(ConfigHolder3.rootScope,
                        Reflection.classOf(MainViewModel2::class.java),
                        FactoryDefinitions(2),
                        DefinitionKind.Factory)))
                return Unit
            }
            17 -> {
                // Puts the string in the third AddressInput slot and leaves the first two null.
                // Kind 0 fills the first slot and kind 24 fills the second.
                return AddressInput(null, null, o as String, 11)

            }
            18 -> {
                o as String
                // The cast still rejects a non-String, but every String yields true.
                return true
            }
            19 -> {
                // Passes only strings that isBlankString reports as not blank.
                return !(o as String).isBlankString()
            }
            20 ->{
                val match = o as UrlMatch
                // Takes capture group 1 and splits it on any of the characters , ; | @ #, then
                // lets CollectionUtils.pickOne choose one piece. For example "a.com,b.com|c.com"
                // gives three candidates. Empty pieces are kept, so "a,,b" gives "a", "" and "b".
                val group = (match.groupValues() as GroupList).get(1) as CharSequence
                val urlList = group.split(Pattern.compile("[,;|@#]"))
                return CollectionUtils.pickOne(urlList) as CharSequence
            }
            21 ->{
                o as CallInput
                // The cast only checks that the argument is a CallInput; this kind always throws
                // after it.
                throw UnsupportedOperationError(0)
            }
            22 -> {
                val match = o as UrlMatch
                // The whole matched text is the rotation key, so identical match text seen in
                // different places shares one position.
                val currentUrl = match.matcher.group()
                val urls = ((match.groupValues() as GroupList).get(1) as CharSequence).split(Pattern.compile("[,;|@#]"))
                // A key seen for the first time starts at -1, so its first call lands on index 0.
                var index = RotationState.positions.getOrPut(currentUrl) {
                    -1
                }
                // Worked example: group "a|b|c" splits into 3 pieces, so repeated calls for the
                // same key return a, b, c, a in turn. Split always yields at least one piece, so
                // the modulus is never zero, and the stored index is never negative.
                index = (index + 1)  % urls.size
                RotationState.positions[currentUrl] = index
                return urls[index]
            }
            23 -> {
                // Checks that the argument is a WebView, does nothing with it, and returns Unit.
                o as WebView
                return Unit
            }
            24 -> {
                return AddressInput(null, o as String, null, 13)
            }
            25 -> {
                val db = o as SqlConnection
                // Collects every distinct work_spec_id in SystemIdInfo into a list, one value from
                // column 0 per row.
                val sqLiteStatement = db.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                val output = ArrayList<Any?>()
                try {
                    while (sqLiteStatement.step()){
                        output += sqLiteStatement.getText(0)
                    }
                } finally {
                    // Closing the statement in finally releases it even when step or getText
                    // throws.
                    sqLiteStatement.close()
                }
                return output
            }
            26 -> {
                val sqLiteStatement = o as SqlStatement
                // Advances the statement by one step and returns the value that step gives back.
                return sqLiteStatement.step()
            }
            27 -> {
                val db = o as SqlStatement
                val output = ValueSet<Int>()
                while (db.step()){
                    // Column 0 is read as a Long and narrowed with toInt, so a value outside the
                    // Int range wraps around instead of failing.
                    val value = db.getLong(0).toInt()
                    output.add(value)
                }
                // Passes the collected Int values to FileUtils.build and returns what it builds.
                return FileUtils.build(output)
            }
            28 -> {
                return (o as IpNetwork).address
            }
        }
        // Returns the simple class name of the Describable without its package, for example "Foo"
        // for a.b.Foo.
        return (o as Describable).javaClass.simpleName
    }

}
