/*
 * Collects static helpers in the companion of an abstract base class whose subclasses supply
 * byte-level string coding, reflective class lookup and logging. The helpers convert Lab lightness
 * and sRGB channels, decode HDR images with gainmaps, close resources by type, build dependency
 * components, and check arrays and lists. For gainmaps, decodeStreamWithGainmap calls
 * mayContainGainmap and then copyToHardwareWithGainmap, which calls toTripleChannelGainmap. That
 * path briefly changes the caller's BitmapFactory.Options and restores them before it returns or
 * throws.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Gainmap
import android.graphics.Paint
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.Display
import android.view.RoundedCorner
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import java.io.Closeable
import com.google.protobuf.InvalidProtocolBufferException as DecodeException
import kotlin.text.Charsets as TextEncodings
import unnamed.Component as ComponentSpec
import unnamed.LibraryVersion as VersionInfo

/**
 * Subclasses implement the abstract members; the companion helpers are static and need no
 * instance.
 */
abstract class BaseLogger {

  companion object Companion {

    @JvmField
    val CONV_RGB_TO_LMS: Array<FloatArray> = arrayOf(
      floatArrayOf(0.401288f, 0.650173f, -0.051461f),
      floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
      floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    @JvmField
    val CONV_LMS_TO_RGB: Array<FloatArray> = arrayOf(
      floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
      floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
      floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    /**
     * Computed again on every call rather than cached.
     */
    @JvmStatic
    fun getLabEpsilonThreshold(): Float = 0.5689655172413793.pow(3.0).toFloat() * 100f

    @JvmStatic
    fun labLightnessToArgb(l: Float): Int {
      return when {
        l < 1f -> 0xFF000000.toInt()
        l > 99f -> 0xFFFFFFFF.toInt()
        else -> {
          val fy = (l + 16f) / 116f
          val fx = fy * fy * fy
          // fx and fz are both fy cubed, so X and Z follow the same ratio as Y, scaled only by the
          // white point.
          val fz = fy * fy * fy
          val xr = if (fx > 0.008856452f) fx else (fy * 116f - 16f) / 903.2963f
          val yr = if (l > 8f) fy * fy * fy else l / 903.2963f
          val zr = if (fz > 0.008856452f) fz else (fy * 116f - 16f) / 903.2963f
          val x = xr * WHITE_POINT_D65[0]
          val y = yr * WHITE_POINT_D65[1]
          val z = zr * WHITE_POINT_D65[2]
          ColorConverter.xyzToArgb(x, y, z)
        }
      }
    }

    @JvmStatic
    fun toLinearLightness(c: Int): Float {
      val v = c.toFloat() / 255f
      val y = if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
      return 100f * y
    }

    /**
     * labLightnessToArgb multiplies each normalized component by the matching entry here, in X, Y,
     * Z order.
     */
    @JvmField
    val WHITE_POINT_D65: FloatArray = floatArrayOf(95.047f, 100f, 108.883f)

    @JvmField
    val CONV_RGB_TO_XYZ: Array<FloatArray> = arrayOf(
      floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
      floatArrayOf(0.2126f, 0.7152f, 0.0722f),
      floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    // Full user property names, index-aligned with USER_PROPERTY_SHORT_NAMES.
    @JvmField
    val USER_PROPERTY_NAMES: Array<String> = arrayOf(
      "firebase_last_notification", "first_open_time", "first_visit_time",
      "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
      "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
      "ga_session_id", "last_gclid", "session_number", "session_id"
    )

    /**
     * Has the same 15 entries as USER_PROPERTY_NAMES. _sno and _sid each appear twice, paired with
     * both the ga_ and the plain session names.
     */
    @JvmField
    val USER_PROPERTY_SHORT_NAMES: Array<String> = arrayOf(
      "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
      "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    @JvmStatic
    fun copyToHardwareWithGainmap(androidBitmap: Bitmap): Bitmap {
      var platformGainmap = androidBitmap.gainmap
      if (platformGainmap != null && platformGainmap.gainmapContents.config == Bitmap.Config.ALPHA_8) {
        platformGainmap = toTripleChannelGainmap(platformGainmap)
        androidBitmap.gainmap = platformGainmap
      }
      return androidBitmap.copy(Bitmap.Config.HARDWARE, false)
    }

    // Expands a single-channel (ALPHA_8) gainmap into an ARGB_8888 one with the same parameters.
    private fun toTripleChannelGainmap(gainmap: Gainmap): Gainmap {
      val gainmapContents = gainmap.gainmapContents
      if (gainmapContents.config != Bitmap.Config.ALPHA_8) {
        return gainmap
      }
      Checks.checkArgument("", gainmapContents.config == Bitmap.Config.ALPHA_8)
      val contents = Bitmap.createBitmap(gainmapContents.width, gainmapContents.height, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(contents)
      val paint = Paint().apply {
        colorFilter = GainmapColorFilters.filter
      }
      canvas.drawBitmap(gainmapContents, 0f, 0f, paint)
      // Detaches the canvas from the new bitmap once drawing is done.
      canvas.setBitmap(null)

      // Every ratio, gamma, epsilon and display-ratio value is copied channel by channel, so the
      // new gainmap keeps the source's parameters.
      val newGainmap = GainmapFactory.createGainmap(contents).apply {
        setRatioMin(gainmap.ratioMin[0], gainmap.ratioMin[1], gainmap.ratioMin[2])
        setRatioMax(gainmap.ratioMax[0], gainmap.ratioMax[1], gainmap.ratioMax[2])
        setGamma(gainmap.gamma[0], gainmap.gamma[1], gainmap.gamma[2])
        setEpsilonSdr(gainmap.epsilonSdr[0], gainmap.epsilonSdr[1], gainmap.epsilonSdr[2])
        setEpsilonHdr(gainmap.epsilonHdr[0], gainmap.epsilonHdr[1], gainmap.epsilonHdr[2])
        setDisplayRatioForFullHdr(gainmap.displayRatioForFullHdr)
        setMinDisplayRatioForHdrTransition(gainmap.minDisplayRatioForHdrTransition)
      }
      return newGainmap
    }

    @JvmStatic
    fun wrapAsSerializable(javaCodec: ByteCodec): ByteCodec {
      if (javaCodec !is Provider2 && javaCodec !is ByteCodecWrapper) {
        if (javaCodec is Serializable) {
          return ByteCodecWrapper(javaCodec)
        }
        return Provider2(javaCodec)
      }
      return javaCodec
    }

    @JvmStatic
    fun getRoundedCornerInfo(display: Display, position: Int): RoundedCornerInfo? {
      if (Build.VERSION.SDK_INT >= 31) {
        val roundedCorner = display.getRoundedCorner(position)
        if (roundedCorner != null) {
          val cornerPosition = roundedCorner.position
          val mappedPosition: Int = when (cornerPosition) {
            RoundedCorner.POSITION_TOP_LEFT -> 0
            RoundedCorner.POSITION_TOP_RIGHT -> 1
            RoundedCorner.POSITION_BOTTOM_RIGHT -> 2
            RoundedCorner.POSITION_BOTTOM_LEFT -> 3
            else -> {
              // An unknown platform position is reported, and null is returned if failInvalid
              // returns.
              FailureHelper.failInvalid("Invalid position: $cornerPosition")
              return null
            }
          }
          return RoundedCornerInfo(mappedPosition, roundedCorner.radius, roundedCorner.center)
        }
      }
      return null
    }

    @JvmStatic
    fun closeQuietly(c: Closeable?, throwable: Throwable?) {
      if (c != null) {
        // When a primary throwable is already in flight, the close goes through ResourceClosers.
        // Any failure from it is handed to ThrowableUtils.swap together with that throwable, and
        // the type-specific branches are skipped.
        if (throwable != null) {
          try {
            ResourceClosers.closeResource(c)
          } catch (suppressed: Throwable) {
            ThrowableUtils.swap(throwable, suppressed)
          }
          return
        }
        if (c is AutoCloseable) {
          // Exceptions thrown by close here are not caught and reach the caller.
          c.close()
        } else if (c is ExecutorService) {
          // The shared common pool is never shut down here, since other code uses it.
          if (c !== ForkJoinPool.commonPool()) {
            var terminated = c.isTerminated
            if (!terminated) {
              c.shutdown()
              var interrupted = false
              // Wait until terminated; on the first interrupt force shutdown and restore the flag afterwards.
              while (!terminated) {
                try {
                  // Waits in steps of one day, so only termination or an interrupt ends each wait.
                  terminated = c.awaitTermination(1L, TimeUnit.DAYS)
                } catch (e: InterruptedException) {
                  if (!interrupted) {
                    c.shutdownNow()
                    interrupted = true
                  }
                }
              }
              if (interrupted) {
                // Restores the interrupt flag swallowed during the wait, so callers can still see
                // it.
                Thread.currentThread().interrupt()
              }
            }
          }
        } else if (c is TypedArray) {
          c.recycle()
        } else if (c is MediaMetadataRetriever) {
          c.release()
        } else {
          val resource: Any = c
          if (resource !is MediaDrm) {
            FailureHelper.failUnknownResource()
            return
          }
          resource.release()
        }
      }
    }

    @JvmStatic
    fun createPool(): ObjectSet {
      // Builds a new ObjectSet with 10 passed to its constructor each time; nothing is shared
      // between calls.
      val array = ObjectSet(10)
      return array
    }

    @JvmStatic
    fun retain(array: ObjectSet): ObjectSet? {
      // checkMutable runs before the flag is set. After this call the set is read-only, and an
      // empty set is exchanged for the shared ObjectSet.EMPTY.
      array.checkMutable()
      array.readOnly = true
      return if (array.length > 0) array else ObjectSet.EMPTY
    }

    @JvmStatic
    fun requireNonNullElements(count: Int, array: Array<Any?>) {
      for (i in 0..<count) {
        if (array[i] == null) {
          ErrorHelper.failNull("at index $i")
          break
        }
      }
    }

    @JvmStatic
    fun readStringSetting(state: ConnectionState): String? {
      // Depends on the declaration order of ConnectionState: reordering its constants changes
      // which label each state gets. Ordinals past 6 are reported and yield null.
      val key = when (state.ordinal) {
        0 -> AppLabels.STATE_CONNECTED
        1 -> AppLabels.STATE_DISCONNECTED
        2 -> AppLabels.CONNECTING
        3 -> AppLabels.STOPPING
        4 -> AppLabels.STATE_NO_NETWORK
        5 -> AppLabels.AUTHENTICATING
        6 -> AppLabels.AUTHENTICATION_FAILED
        else -> {
          ErrorHelper.failNoBranch()
          return null
        }
      }
      val stringSetting = custom<String>(key)
      return stringSetting
    }

    /**
     * T is reified, so the branch is chosen at run time. String reads entry.text, CharSequence
     * reads asCharSequence(), and any other type is reported and yields null.
     */
    private inline fun <reified T> custom(key: LabelKey): T? {
      val entry = LabelStore.lookup(key)
      val type = T::class
      if (type == String::class) {
        val entries = entry.text
        if (entries != null) {
          return entries as T
        }
        ErrorHelper.failNull("null cannot be cast to non-null type kotlin.String")
        return null
      } else if (type == CharSequence::class) {
        val entries = entry.asCharSequence()
        if (entries != null) {
          return entries as T
        }
        ErrorHelper.failNull("null cannot be cast to non-null type kotlin.String")
        return null
      }

      ErrorHelper.failUnsupportedType("Type ${T::class} not supported")
      return null
    }

    @JvmStatic
    fun createVersionComponent(inputPackage: String, version: String): ComponentSpec {
      val obj = VersionInfo(inputPackage, version)
      val builder = ComponentSpec.builder(VersionInfo::class.java)
      builder.apply {
        kind = 1
        factory = ValueFactory(0, obj)
      }
      return builder.build()
    }

    @JvmStatic
    fun encodeUtf8(offset: Int, length: Int, value: String, output: ByteArray): Int {
      val bytes = value.toByteArray(TextEncodings.UTF_8)
      if (bytes.size > length) {
        throw ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string")
      }
      System.arraycopy(bytes, 0, output, offset, bytes.size)
      return offset + bytes.size
    }

    @JvmStatic
    fun <T> singletonImmutableList(element: T): List<T> {
      // Collections.singletonList gives a fixed, one-element list that rejects changes.
      val singletonList = Collections.singletonList(element)
      return singletonList
    }

    @JvmStatic
    fun createContextComponent(
      packageName: String,
      versionInfo: ContextFactoryArg
    ): ComponentSpec {
      // Declares Context as a dependency, so the ContextFactory can be given one. The factory
      // keeps packageName and versionInfo for building the VersionInfo.
      val builder = ComponentSpec.builder(VersionInfo::class.java)
      builder.apply {
        kind = 1
        add(DependencySpec.of(Context::class.java))
        factory = ContextFactory(2, packageName, versionInfo)
      }
      return builder.build()
    }

    @JvmStatic
    fun mayContainGainmap(imageSource: ImageSource): Boolean {
      return try {
        val mayContainGainmap = imageSource.hasGainmapHint()
        val loggable = Log.isLoggable("GlideBitmapFactory", 2)
        if (loggable) {
          Log.v("GlideBitmapFactory", "isLikelyToContainGainmap=$mayContainGainmap")
        }
        mayContainGainmap
      } catch (e: IOException) {
        val loggable = Log.isLoggable("GlideBitmapFactory", 2)
        if (loggable) {
          Log.v("GlideBitmapFactory", "isLikelyToContainGainmap failed", e)
        }
        false
      }
    }

    @JvmStatic
    fun decodeStreamWithGainmap(
      inputStream: InputStream,
      decodeOptions: BitmapFactory.Options,
      imageSource: ImageSource
    ): Bitmap? {
      // The gainmap path runs only on API 34, and only for a HARDWARE request on an image that may
      // carry a gainmap. Everything else is a plain decode with the caller's options.
      if (Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        || !BitmapOptionChecks.usesHardwareConfig(decodeOptions) || !mayContainGainmap(imageSource)
      ) {
        return BitmapFactory.decodeStream(inputStream, null, decodeOptions)
      }
      Checks.checkArgument("", decodeOptions.inPreferredConfig == Bitmap.Config.HARDWARE)
      // Decodes to a software bitmap first so the gainmap can be converted before the HARDWARE
      // copy.
      decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

      var bitmap: Bitmap? = null
      val newBitmap = try {
        bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions) ?: run {
          // HARDWARE is restored on the null, exception and success paths alike, so the caller's
          // options end as they began.
          decodeOptions.inPreferredConfig = Bitmap.Config.HARDWARE
          return null
        }
        copyToHardwareWithGainmap(bitmap)
      } catch (e: Throwable) {
        bitmap?.recycle()
        decodeOptions.inPreferredConfig = Bitmap.Config.HARDWARE
        throw e
      }
      // The intermediate software bitmap is recycled; only the HARDWARE copy is returned.
      bitmap?.recycle()
      decodeOptions.inPreferredConfig = Bitmap.Config.HARDWARE
      return newBitmap
    }
  }

  /**
   * Implementations may throw DecodeException for bytes they cannot decode.
   */
  @Throws(DecodeException::class)
  abstract fun readStringFromBytes(index: Int, bytes: ByteArray?, size: Int): String?

  abstract fun writeUtf8Into(offset: Int, length: Int, value: String?, output: ByteArray?): Int

  /**
   * Returns a Boolean success flag; the limit is passed to the implementation, which applies it.
   */
  abstract fun putBytes(index: Int, bytes: ByteArray?, limit: Int): Boolean

  abstract fun isSupportedClass(type: Class<*>?): Boolean

  /**
   * Returns null when the implementation finds no matching method.
   */
  abstract fun findAccessorMethod(type: Class<*>?, field: Field?): Method?

  abstract fun getFieldNames(type: Class<*>?): Array<String>?

  abstract fun findConstructor(type: Class<*>?): Constructor<*>?

  abstract fun logMessage(priority: Int, message: String?)

  /**
   * The format and args are passed to the implementation, which does the formatting.
   */
  abstract fun logFormattedMessage(priority: Int, format: String?, vararg args: Any?)
}
