/*
 * Gathers small unrelated helpers: an XYZ-to-ARGB colour conversion, gainmap helpers, codec
 * wrappers, a list that can be frozen, and component factories. Only ContextFactory reaches into
 * shared state: it reads a Context from the component container and passes it to its extractor to
 * build a LibraryVersion.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Gainmap
import android.graphics.Point
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import kotlin.math.pow
import kotlin.math.roundToInt

// Library-copy shapes BaseLogger's companion reads (material colour utils, Glide, Guava, Firebase components).

/** Another name of the label facade's key (StringKey). */
typealias LabelKey = StringKey

/** Another name of the label facade (ConfigStore's companion: lookup/get/format by StringKey). */
typealias LabelStore = ConfigStore

/** Material colour utils: CIE XYZ (D65, 0..100) to sRGB ARGB. */
object ColorConverter {
    /**
     * Each row gives one linear sRGB channel as a dot product with (x, y, z).
     */
    private val XYZ_TO_SRGB = arrayOf(
        floatArrayOf(3.2413774f, -1.5376652f, -0.49885366f),
        floatArrayOf(-0.9691453f, 1.8758853f, 0.041555928f),
        floatArrayOf(0.055390182f, -0.20401856f, 1.0571296f)
    )

    private fun delinearized(component: Float): Int {
        // Inputs are on a 0..100 scale; dividing by 100 gives the 0..1 value the transfer curve
        // expects.
        val n = component / 100f
        val d = if (n <= 0.0031308f) n * 12.92f else 1.055f * n.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        // Values are scaled to 0..255, rounded and clamped, so negative or out-of-gamut components
        // become 0 or 255.
        return (d * 255f).roundToInt().coerceIn(0, 255)
    }

    @JvmStatic
    fun xyzToArgb(x: Float, y: Float, z: Float): Int {
        val m = XYZ_TO_SRGB
        val r = delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z)
        val g = delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z)
        val b = delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z)
        // Alpha is always 255: x = y = z = 0 gives 0xFF000000, and (95.047, 100, 108.883) gives
        // channels near 100 before the curve, so 0xFFFFFFFF.
        return (255 shl 24) or (r shl 16) or (g shl 8) or b
    }
}

/** Glide GainmapCopier: a filter that copies a single-channel gainmap's alpha into R, G and B. */
object GainmapColorFilters {
    /**
     * In this 4x5 ColorMatrix, red, green and blue each take the source alpha, and the last row
     * sets alpha to 255, so an alpha-only gainmap becomes an opaque grey image.
     */
    @JvmField
    val filter = ColorMatrixColorFilter(
        ColorMatrix(floatArrayOf(0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 255f))
    )
}

object GainmapFactory {
    @JvmStatic
    fun createGainmap(contents: Bitmap): Gainmap = Gainmap(contents)
}

/** Glide ImageReader: whether the image may carry a gainmap. */
interface ImageSource {
    @Throws(IOException::class)
    fun hasGainmapHint(): Boolean
}

/**
 * True only when the preferred config is HARDWARE.
 */
object BitmapOptionChecks {
    @JvmStatic
    fun usesHardwareConfig(options: BitmapFactory.Options): Boolean = options.inPreferredConfig == Bitmap.Config.HARDWARE
}

/** Guava Suppliers.MemoizingSupplier: a serializable codec wrapper. */
class ByteCodecWrapper(@JvmField val delegate: ByteCodec) : ByteCodec, Serializable {
    override fun toBytes(value: Any?): ByteArray? = delegate.toBytes(value)
}

/** Guava NonSerializableMemoizingSupplier: a codec wrapper for a codec that is not serializable. */
fun Provider2(delegate: ByteCodec): ByteCodec = object : ByteCodec, Provider2 {
    override fun toBytes(value: Any?): ByteArray? = delegate.toBytes(value)
}

/** A display corner: position 0..3 clockwise from top left, its radius and centre. */
class RoundedCornerInfo(@JvmField val position: Int, @JvmField val radius: Int, @JvmField val center: Point)

object ResourceClosers {
    @JvmStatic
    fun closeResource(c: Closeable) = c.close()
}

object ThrowableUtils {
    /** Adds the later failure to the earlier one as suppressed. */
    @JvmStatic
    fun swap(first: Throwable, suppressed: Throwable) = first.addSuppressed(suppressed)
}

/** kotlin ListBuilder: a list that is made read-only once built; EMPTY is the shared empty one. */
class ObjectSet(capacity: Int) : ArrayList<Any?>(capacity) {
    /**
     * Once true, add and addAll throw UnsupportedOperationException.
     */
    @JvmField
    var readOnly = false

    val length: Int get() = size

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    override fun add(element: Any?): Boolean {
        checkMutable()
        return super.add(element)
    }

    override fun addAll(elements: kotlin.collections.Collection<Any?>): Boolean {
        checkMutable()
        return super.addAll(elements)
    }

    companion object {
        @JvmField
        val EMPTY = ObjectSet(0).also { it.readOnly = true }
    }
}

/** Firebase LibraryVersion: a library's name and version. */
data class LibraryVersion(@JvmField val libraryName: String, @JvmField val version: String)

/** Firebase Dependency on an interface. */
class DependencySpec private constructor(@JvmField val type: Class<*>) {
    companion object {
        @JvmStatic
        fun of(type: Class<*>) = DependencySpec(type)
    }
}

/** A component factory that gives a fixed value (Component.of's factory). */
class ValueFactory(@JvmField val kind: Int, @JvmField val value: Any?) : ComponentFactory {
    /**
     * Ignores the container and returns the same value on every call; kind plays no part.
     */
    override fun create(container: Any?): Any? = value
}

/** Reads a library's version from the Context (LibraryVersionComponent.VersionExtractor). */
interface ContextFactoryArg {
    fun extract(context: Context): String
}

/** The factory of a library version read from the Context. */
class ContextFactory(@JvmField val kind: Int, @JvmField val packageName: String, @JvmField val extractor: ContextFactoryArg) :
    ComponentFactory {
    /**
     * The container must be a Components holding a Context, or the casts fail; packageName becomes
     * the library name and the extracted string the version.
     */
    override fun create(container: Any?): Any? =
        LibraryVersion(packageName, extractor.extract((container as Components).get(Context::class.java) as Context))
}
