package unnamed

import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import kotlin.reflect.KClass

// Library-copy shapes FlagProvider implements or reads (Glide, Crashlytics, measurement, okhttp, ViewModel).

/** A view model (androidx ViewModel). */
typealias ScreenModel = ViewModel

/** A Kotlin class reference. */
typealias ClassRef = KClass<*>

/** The Java class of a Kotlin class reference. */
val KClass<*>.jClass: Class<*> get() = this.java

/** Makes a view model through its no-argument constructor (ViewModelProvider.NewInstanceFactory). */
object ScreenModels {
    @JvmStatic
    fun create(modelClass: Class<*>): ScreenModel = try {
        modelClass.getDeclaredConstructor().newInstance() as ScreenModel
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/** Crashlytics' analytics event logger. */
interface EventLogger {
    fun logCrashlyticsSkip(bundle: Bundle?)
}

/** Glide VideoDecoder.MediaInitializer: hands a frame source to the retriever or extractor. */
interface MediaSourceInitializer {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any)

    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, o: Any)
}

/** A media data source over a byte buffer. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val b = buffer.duplicate()
        b.position(position.toInt())
        val n = minOf(size, b.remaining())
        b.get(out, offset, n)
        return n
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}

/** Protobuf MessageInfoFactory: whether it describes a message class, and its description. */
interface InfoFactory : MessageFactory {
    fun isEnabledFor(c: Class<*>): Boolean

    fun createUnsupported(c: Class<*>): SchemaInfo
}

/** Protobuf MessageInfo: how a message class is laid out. */
interface SchemaInfo : VersionMessage

/** Glide GlideUrl: a URL a loader fetches. */
class ModelUrl(@JvmField val url: URL)

/** Glide ResourceLoader: loads a resource id of the app's package through the Uri loader of its data class. */
class UriDataLoader(@JvmField val uriLoader: DataLoader, @JvmField val kind: Int) : DataLoader {
    override fun accepts(model: Any?): Boolean = model is Int

    override fun buildRequest(model: Any?, width: Int, height: Int, options: LoadOptions?): ResourceRequest? =
        uriLoader.buildRequest(Uri.parse("android.resource://" + AppHolder.getInstance().context.packageName + "/" + model), width, height, options)
}

/** Glide UrlLoader: loads a URL through the ModelUrl loader. */
class UrlDataLoader(@JvmField val urlLoader: DataLoader) : DataLoader {
    override fun accepts(model: Any?): Boolean = model is URL

    override fun buildRequest(model: Any?, width: Int, height: Int, options: LoadOptions?): ResourceRequest? =
        urlLoader.buildRequest(ModelUrl(model as URL), width, height, options)
}

/** okhttp TlsVersion. */
enum class TlsProtocolVersion(@JvmField val javaName: String) {
    TLS_1_3("TLSv1.3"), TLS_1_2("TLSv1.2"), TLS_1_1("TLSv1.1"), TLS_1_0("TLSv1"), SSL_3_0("SSLv3")
}

/** The measurement flags read before each flag (MeasurementFlags.flags). */
object FlagDefaults {
    @JvmField
    val list: MutableList<Any?> = MeasurementFlags.flags as MutableList<Any?>
}

/** The factory of the upload measurement flags; no configured source here, so every flag reads its default. */
object FlagRegistry {
    @JvmField
    val instance: FlagFactory = FlagFactory(FlagConfigHolder(object : FlagSource {}))
}

/** A flag group supplied on first read (the measurement flag holders). */
class FlagGroupHolder(@JvmField val supplier: Lazy<Any>)

class ConsentFlags {
    companion object {
        @JvmField val flag: FlagValue = FlagValue("measurement.consent.ad_storage", false, null)
    }
}

class AnalyticsFlags {
    companion object {
        @JvmField val flag: FlagValue = FlagValue("measurement.consent.analytics_storage", true, null)
    }
}

class EventFlags {
    companion object {
        @JvmField val flag: FlagValue = FlagValue("measurement.event_names_allowed", "", null)
    }
}

object ConsentFlagsHolder {
    @JvmField val instance = FlagGroupHolder(lazy { ConsentFlags() })
}

object AnalyticsFlagsHolder {
    @JvmField val instance = FlagGroupHolder(lazy { AnalyticsFlags() })
}

object EventFlagsHolder {
    @JvmField val instance = FlagGroupHolder(lazy { EventFlags() })
}

/** A failed outcome (kotlin Result's failure). */
typealias FailedResult = Failure

/** Kotlin Result's reads (ResultUtils.exceptionOrNull). */
typealias ResultValue = ResultUtils

/** Another name of the label facade (ConfigStore's companion: get/format/lookup by StringKey). */
typealias StringResources = ConfigStore

/** Firebase ComponentContainer: the instances a component's factory depends on. */
interface Components {
    fun get(type: Class<*>): Any?
}

/** Protobuf's message-info description (what a factory makes for a message class). */
interface VersionMessage

/**
 * Protobuf MessageInfoFactory under its other names: supportsMessageType = isEnabledFor, createMessageFactory =
 * createUnsupported. An implementer overrides one name of each pair.
 */
interface MessageFactory {
    fun supportsMessageType(type: Class<*>): Boolean = (this as InfoFactory).isEnabledFor(type)

    fun createMessageFactory(type: Class<*>): VersionMessage = (this as InfoFactory).createUnsupported(type)
}
