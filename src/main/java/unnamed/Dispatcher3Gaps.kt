/*
 * Aliases and small helpers used by the dispatcher's kinds: type names for library classes, shared
 * state objects, a thin SQLite contract and string checks for addresses and blank text.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/*
 * Names of Dispatcher3's other kinds (library copies and small VPN helpers), with only what those kinds use.
 */

/** Kotlin's synthetic constructor marker (Dispatcher3's kind-21 constructor). */
typealias ConstructorMarker = kotlin.jvm.internal.DefaultConstructorMarker

/** A coroutine context element (kind 6). */
typealias Element = CoroutineContext.Element

/** A context element that saves and restores thread state (kind 6 keeps only these). */
typealias ScopedElement = ThreadContextElement<*>

/** DataStore's corruption exception (kind 10: the session-config store). */
typealias StoreCorruptionException = CorruptionException

/** A regex match (kinds 20, 22: the URL lists). */
typealias UrlMatch = RegexMatch

/** A match's group texts, group 0 first. */
typealias GroupList = List<String>

/** A set that keeps each value once, in insertion order (kind 27). */
typealias ValueSet<T> = LinkedHashSet<T>

/** A scheme and its content (kind 0 copies both into an AddressInput). */
class Endpoint(@JvmField val scheme: String, @JvmField val content: String)

/** What kinds 0, 17 and 24 build: an endpoint, a path or a text; [mask] marks the parts left out. */
class AddressInput(
    @JvmField val endpoint: Endpoint?,
    @JvmField val path: String?,
    @JvmField val text: String?,
    @JvmField val mask: Int
)

/** Where each matched URL list stands in its rotation (kind 22): the index handed out last, by matched text. */
object RotationState {
    // Lives for the whole process, so positions persist across calls; a text with no entry has no
    // position yet.
    @JvmField val positions: MutableMap<String, Int> = HashMap()
}

/** The archive entries kind 11 keeps: native libraries. */
object ArchivePaths {
    /**
     * Kind 11 keeps an entry when its name has both this prefix and the suffix below, e.g.
     * lib/arm64-v8a/libx.so.
     */
    const val entryPrefix = "lib/"
    const val entrySuffix = ".so"
}

/** The label kind 13 formats its argument with: the hotspot's IP line. */
object TextResources {
    /**
     * Read when the object is first used; the label itself comes from AppLabels.
     */
    @JvmField val formatTemplate: StringKey = AppLabels.HOTSPOT_NOTIFICATION_IP
}

/** A call's input (kind 21 rejects every one). */
interface CallInput

/** Thrown by kind 21: the operation is not supported. */
class UnsupportedOperationError(@JvmField val code: Int) : UnsupportedOperationException("Operation not supported ($code)")

/** A value kinds without a case of their own describe by its class's simple name. */
interface Describable

/** An open SQLite connection (androidx.sqlite's SQLiteConnection, kind 25). */
interface SqlConnection {
    /**
     * Compiles sql into a statement the caller must close, since SqlStatement is AutoCloseable.
     */
    fun prepare(sql: String): SqlStatement
}

/** A prepared SQLite statement (androidx.sqlite's SQLiteStatement, kinds 25-27). */
interface SqlStatement : AutoCloseable {
    /** Moves to the next row; false once no rows remain. */
    fun step(): Boolean

    /**
     * Reads a column of the current row, which is valid only after step has returned true.
     */
    fun getText(index: Int): String

    fun getLong(index: Int): Long
}

/** A host or IP address, with an optional port, written without a scheme (kind 9). */
fun String.isPlainAddress(): Boolean = PLAIN_ADDRESS.matches(this)

private val PLAIN_ADDRESS = Regex("^(\\[[0-9A-Fa-f:.]+]|[A-Za-z0-9.-]+)(:\\d{1,5})?$")

/** Whether the text is empty or only whitespace (kind 19 drops those). */
fun String.isBlankString(): Boolean = isBlank()
