/*
 * Joins many unrelated single-method interfaces in one class, and the integer kind picks the
 * behavior of the methods that branch. getValue reads measurement flags: kinds 22, 23 and 26 read
 * a static flag object, kinds 24, 25, 27 and 28 look up a named flag through FlagRegistry, and
 * every other kind reads the stored-events limit. Kind 10 feeds media retrievers and extractors
 * from a ByteBuffer, other kinds from a ParcelFileDescriptor, and build picks a URI or URL loader
 * by kind. The core callbacks go to the registered Xray service: shutdown stops its runtime,
 * startup opens the tunnel and protect hands it a descriptor.
 */
package unnamed

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.alrevex.service.XrayVpnService
import libv2ray.CoreCallbackHandler
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import unnamed.ServiceLifecycle as XrayRuntime
import unnamed.VpnCoreManager as XrayServiceRegistry
import unnamed.VpnStopContinuation as RuntimeCall
import unnamed.StableFlagHolder as MeasurementConfig

open class FlagProvider(@JvmField val kind: Int) : LoaderFactory, TimeSource, ComponentFactory, EventLogger,
    MediaSourceInitializer, ModelFactory, CoreCallbackHandler, ValueSupplier, InfoFactory, FlagSource {

    /**
     * Any list builds a kind-9 instance, and the list itself is not kept.
     */
    constructor(list: ArrayList<*>) : this(9)

    override fun getValue(): Any {
        return when (kind) {
            22 -> {
                // The cast result is unused. The returned value comes from the static flag on
                // ConsentFlags, and the cast throws if the holder's supplier yields another type.
                val flags = ConsentFlagsHolder.instance.supplier.value as ConsentFlags
                val booleanValue = ConsentFlags.flag.get() as Boolean
                booleanValue
            }
            23 -> {
                val flags = AnalyticsFlagsHolder.instance.supplier.value as AnalyticsFlags
                val booleanValue = AnalyticsFlags.flag.get() as Boolean
                booleanValue
            }
            24 -> {
                val defaults = FlagDefaults.list
                // The result of this get() is discarded, and only the flag below supplies the
                // value.
                MeasurementConfig.supplier.get()
                val flag = FlagRegistry.instance.longFlag(3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time", 1)
                // The Long cast throws if the registry returns a value of another type for this
                // key.
                val longValue = flag.get() as Long
                longValue
            }
            25 -> {
                val defaults = FlagDefaults.list
                MeasurementConfig.supplier.get()
                // The default is one comma-separated string of three event names, returned as-is
                // without splitting.
                val flag = FlagRegistry.instance.stringFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp")
                val str = flag.get() as String
                str
            }
            26 -> {
                val defaults = FlagDefaults.list
                val flags = EventFlagsHolder.instance.supplier.value as EventFlags
                val str = EventFlags.flag.get() as String
                str
            }
            27 -> {
                val defaults = FlagDefaults.list
                MeasurementConfig.supplier.get()
                val flag = FlagRegistry.instance.longFlag(1000L, "measurement.upload.max_error_events_per_day", 69)
                // toInt() keeps only the low 32 bits, so a stored value above Int.MAX_VALUE would
                // wrap to a negative limit.
                val intValue = (flag.get() as Long).toInt()
                intValue
            }
            28 -> {
                val defaults = FlagDefaults.list
                MeasurementConfig.supplier.get()
                val flag = FlagRegistry.instance.longFlag(10000L, "measurement.upload.max_conversions_per_day", 68)
                val intValue = (flag.get() as Long).toInt()
                intValue
            }
            else -> {
                val defaults = FlagDefaults.list
                MeasurementConfig.supplier.get()
                val flag = FlagRegistry.instance.longFlag(100000L, "measurement.store.max_stored_events_per_app", 20)
                val intValue = (flag.get() as Long).toInt()
                intValue
            }
        }
    }

    override fun createUnsupported(c: Class<*>): SchemaInfo {
        // Together with isEnabledFor returning false for every class, no class is treated as
        // supported by this factory.
        throw IllegalStateException("This should never be called.")
    }

    override fun shutdown(): Long {
        // With no registered service the result is -1, the same as a failed stop. A successful
        // stop gives 0.
        val runtime: XrayRuntime = XrayServiceRegistry.getService() ?: return -1L
        var o: Any = try {
            val state = XrayServiceRegistry.runtimeState
            // restarting is read while holding the state object's monitor, which orders the read
            // with writers that lock the same object.
            val restarting = synchronized(state) {
                state.restarting
            }
            val kotlinFunction: RuntimeCall
            // A restart in progress selects stopRuntimeForRestart, otherwise stopRuntime. In both
            // cases a thrown error becomes a FailedResult.
            if (restarting) {
                kotlinFunction = RuntimeCall(0, runtime, XrayRuntime::class.java, "stopRuntimeForRestart", "stopRuntimeForRestart()V", 0, 0, 12)
            } else {
                kotlinFunction = RuntimeCall(0, runtime, XrayRuntime::class.java, "stopRuntime", "stopRuntime()V", 0, 0, 13)
            }
            kotlinFunction.invoke()
            0L
        } catch (e: Throwable) {
            FailedResult(e)
        }
        // exceptionOrNull yields the error only when o is a FailedResult. After a successful stop,
        // o stays 0L.
        val error = ResultValue.exceptionOrNull(o)
        if (error != null) {
            val objArr = arrayOf<Any?>(error.message)
            // The error's message fills the format resource. A null message is passed as a null
            // argument.
            val resolved = StringResources.format(StringKeys.xrayStopFailed, *objArr)
            // Resolves the formatted resource as the requested string type
            val type = ClassRefs.of(String::class.java)
            val text: String
            if (type == ClassRefs.of(String::class.java)) {
                val value = resolved.text
                if (value == null) {
                    Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                    return 0L
                }
                text = value
            } else {
                if (type != ClassRefs.of(CharSequence::class.java)) {
                    Failures.illegalState(TextJoin.join("Type ", ClassRefs.of(String::class.java), " not supported"))
                    return 0L
                }
                val sequence = resolved.charSequence()
                if (sequence == null) {
                    Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                    return 0L
                }
                text = sequence as String
            }
            (runtime as XrayVpnService).appendLog(text, *arrayOfNulls<Any>(0))
            // The FailedResult is replaced by -1 after logging, so the final Number cast succeeds.
            // Only 0L and -1L reach the return.
            o = -1L
        }
        return (o as Number).toLong()
    }

    /** The core's loop is up: the service opens the TUN. */
    override fun startup(): Long {
        (XrayServiceRegistry.getService() as? XrayVpnService)?.startTunnel()
        // Returns 0 even when no XrayVpnService is registered, because the ?. call then skips
        // startTunnel.
        return 0
    }

    /**
     * Status emissions from the core are ignored and answered with 0.
     */
    override fun onEmitStatus(l: Long, s: String?): Long = 0

    override fun protect(l: Long): Boolean {
        // With no registered service the descriptor is reported as protected without any call.
        // Otherwise the Long is narrowed to Int for the service.
        val runtime = XrayServiceRegistry.getService() ?: return true
        return (runtime as XrayVpnService).protect(l.toInt())
    }

    override fun isEnabledFor(c: Class<*>): Boolean {
        return false
    }

    override fun createFromClass(c: Class<*>): ScreenModel {
        // Every creation path, including the ClassRef and extras variants below, ends here, so
        // extras never reach ScreenModels.
        return ScreenModels.create(c)
    }

    /**
     * elapsedRealtime counts from boot and includes deep sleep, so wall-clock changes do not
     * affect it.
     */
    override fun getElapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        when (kind) {
            // Kind 10 expects a ByteBuffer, wrapped as a data source. Any other kind expects a
            // ParcelFileDescriptor, and a mismatched argument throws ClassCastException.
            10 -> {
                val buffer = o as ByteBuffer
                retriever.setDataSource(ByteBufferDataSource(buffer))
            }
            else -> {
                retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        when (kind) {
            // Uses the same kind split as setRetrieverSource.
            10 -> extractor.setDataSource(ByteBufferDataSource(o as ByteBuffer))
            else -> extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun createFromClassWithOptions(c: Class<*>, extras: ModelExtras): ScreenModel {
        return createFromClass(c)
    }

    override fun createFromType(type: ClassRef, extras: ModelExtras): ScreenModel {
        val jClass = type.jClass
        return createFromClassWithOptions(jClass, extras)
    }

    override fun build(registry: LoaderRegistry): DataLoader {
        return when (kind) {
            // Kind 0 asks the registry for a Uri-to-AssetFileDescriptor loader and kind 1 for a
            // Uri-to-InputStream loader, both wrapped with flag 0. Other kinds wrap a
            // ModelUrl-to-InputStream loader.
            0 -> UriDataLoader(registry.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            1 -> UriDataLoader(registry.build(Uri::class.java, InputStream::class.java), 0)
            else -> UrlDataLoader(registry.build(ModelUrl::class.java, InputStream::class.java))
        }
    }

    override fun getAnalyticsRegistrar(container: Components): Any? {
        // The components container goes straight to the registrar's static factory.
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun logCrashlyticsSkip(bundle: Bundle?) {
        // Level 3 is Log.DEBUG, so the skip notice is written only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        @JvmField
        var sInstance: FlagProvider? = null

        /**
         * Each shared instance is bound to one getValue branch by its kind.
         */
        @JvmField
        val maxStoredEventsPerApp = FlagProvider(21)
        @JvmField
        val adStorageFlag = FlagProvider(22)
        @JvmField
        val analyticsEnabledFlag = FlagProvider(23)
        @JvmField
        val uninstalledAdIdCacheTime = FlagProvider(24)
        @JvmField
        val eventsCachedInNoDataMode = FlagProvider(25)
        @JvmField
        val eventNamesAllowed = FlagProvider(26)
        @JvmField
        val maxErrorEventsPerDay = FlagProvider(27)
        @JvmField
        val maxConversionsPerDay = FlagProvider(28)
        @JvmField
        val defaultLimit = FlagProvider(29)

        @JvmStatic
        fun parseTlsVersion(javaName: String): TlsProtocolVersion? {
            val str = javaName
            // The hashCode switch narrows the candidates, then an equality check confirms the
            // exact name because different strings can share a hash. A name whose hash matches but
            // whose text does not fails like an unknown one.
            when (str.hashCode()) {
                79201641 -> {
                    return if (str == "SSLv3") {
                        TlsProtocolVersion.SSL_3_0
                    } else {
                        // Checks.fail receives the rejected name, and if it returns, the parser
                        // yields null.
                        Checks.fail("Unexpected TLS version: " + javaName)
                        null
                    }
                }
                79923350 -> {
                    return if (str == "TLSv1") {
                        TlsProtocolVersion.TLS_1_0
                    } else {
                        Checks.fail("Unexpected TLS version: " + javaName)
                        null
                    }
                }
                -503070503 -> {
                    return if (str == "TLSv1.1") {
                        TlsProtocolVersion.TLS_1_1
                    } else {
                        Checks.fail("Unexpected TLS version: " + javaName)
                        null
                    }
                }
                -503070502 -> {
                    return if (str == "TLSv1.2") {
                        TlsProtocolVersion.TLS_1_2
                    } else {
                        Checks.fail("Unexpected TLS version: " + javaName)
                        null
                    }
                }
                -503070501 -> {
                    return if (str == "TLSv1.3") {
                        TlsProtocolVersion.TLS_1_3
                    } else {
                        Checks.fail("Unexpected TLS version: " + javaName)
                        null
                    }
                }
                else -> {
                    Checks.fail("Unexpected TLS version: " + javaName)
                    return null
                }
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares the calling thread's Looper with the main one. A thread without a Looper
            // gets null and compares false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}

/** The Xray core's state (restarting) as the registry holds it. */
private val XrayServiceRegistry.runtimeState get() = stateHolder

/** The service's connection log (XrayVpnService.log). */
private fun XrayVpnService.appendLog(pattern: String, vararg args: Any?) = log(pattern, *args)
