/*
 * Small supporting types: typed readers over a parsed JSON map, status codes with a Status model
 * and a code-carrying exception, a locked registry of config parsers by policy name, per-thread
 * task contexts, coroutine context helpers, API-level receiver and tooltip calls, and a long-press
 * tooltip handler. The map readers treat a missing key and a null value alike as absent, and a
 * wrongly typed value as a ClassCastException naming value, key and map. fromCode maps a number to
 * its StatusCode, e.g. 14 to UNAVAILABLE, and any unknown number to UNKNOWN with that number in
 * the description.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// What Preconditions3 names: gRPC service-config parsing and Status, coroutine context plumbing, androidx compat calls.

/** A load-balancing policy by name and its raw config (gRPC LbConfig). */
class PolicyEntry(@JvmField val name: String, @JvmField val config: Any?)

/** gRPC JsonUtil/ServiceConfigUtil reads of a parsed JSON map. */
object ConfigUtils {
    @JvmStatic
    fun getList(key: String, map: Map<*, *>): List<*>? {
        val value = map[key] ?: return null
        // as? gives null on a type mismatch and the elvis turns that into the exception, so a
        // number stored under the key fails instead of returning null.
        return value as? List<*> ?: throw ClassCastException("value '$value' for key '$key' in '$map' is not List")
    }

    @JvmStatic
    fun getString(key: String, map: Map<*, *>): String? {
        val value = map[key] ?: return null
        return value as? String ?: throw ClassCastException("value '$value' for key '$key' in '$map' is not String")
    }

    /** Every element must be a JSON object. */
    @JvmStatic
    fun validateList(list: List<*>) {
        for (item in list) {
            // Stops at the first non-object element, and an empty list passes; the reported index
            // comes from indexOf, the first element equal to the failing one.
            if (item !is Map<*, *>) throw ClassCastException("value $item for idx ${list.indexOf(item)} in $list is not object")
        }
    }

    /** The policy's own config object (the map's value under its name). */
    @JvmStatic
    fun parseConfig(name: String, map: Map<*, *>): Map<*, *>? {
        // Looks up the policy's own name, e.g. name round_robin in a map whose round_robin key
        // holds a map returns that inner map.
        val value = map[name] ?: return null
        return value as? Map<*, *> ?: throw ClassCastException("value '$value' for key '$name' in '$map' is not object")
    }
}

/** gRPC Status.Code: the status codes and their numbers. */
enum class StatusCode(@JvmField val value: Int) {
    /**
     * Each number equals the constant's position in the enum, and fromCode matches on these
     * numbers.
     */
    OK(0), CANCELLED(1), UNKNOWN(2), INVALID_ARGUMENT(3), DEADLINE_EXCEEDED(4), NOT_FOUND(5), ALREADY_EXISTS(6),
    PERMISSION_DENIED(7), RESOURCE_EXHAUSTED(8), FAILED_PRECONDITION(9), ABORTED(10), OUT_OF_RANGE(11),
    UNIMPLEMENTED(12), INTERNAL(13), UNAVAILABLE(14), DATA_LOSS(15), UNAUTHENTICATED(16)
}

/** gRPC Status: a code and an optional description. */
class Status(@JvmField val code: StatusCode, @JvmField val description: String?) {
    fun withDescription(text: String?): Status = Status(code, text)

    override fun toString(): String = "Status{code=$code, description=$description}"

    companion object {
        @JvmField
        val UNAVAILABLE = Status(StatusCode.UNAVAILABLE, null)

        /** The status of a code number; an unknown number gives UNKNOWN with "Unknown code n". */
        @JvmStatic
        fun fromCode(value: Int): Status =
            StatusCode.entries.firstOrNull { it.value == value }?.let { Status(it, null) }
                ?: Status(StatusCode.UNKNOWN, "Unknown code $value")
    }
}

/** A service-config parse failure carrying the status code number (3 INVALID_ARGUMENT, 8 RESOURCE_EXHAUSTED ...). */
class StatusException(message: String?, @JvmField val code: Int, cause: Throwable?) : RuntimeException(message, cause) {
    /**
     * The extra constructors only reorder arguments or leave the cause null; the status-only form
     * uses the status's toString as message and -1 as code.
     */
    constructor(message: String?, code: Int) : this(message, code, null)
    constructor(code: Int, message: String?, cause: Throwable?) : this(message, code, cause)

    /** A failed Play services call's status (ApiException's place in TypedHolder.dispatchStatus). */
    constructor(status: Any?) : this(status.toString(), -1, null)
}

/** A parsed policy config, or the error status that stopped it. */
class ProviderResult private constructor(@JvmField val config: Any?, @JvmField val error: Status?) {
    /**
     * error is set only by the Status form; the config form leaves it null even for a null config,
     * so success means error is null.
     */
    constructor(config: Any?) : this(config, null)
    constructor(error: Status) : this(null, error)
}

/** A load-balancer provider: parses its policy's config. */
interface Session {
    fun create(config: Any?): ProviderResult
}

/** The chosen provider and its parsed config (grpc's PolicySelection); factory is the provider as a ChildFactory. */
class PolicyConfig(@JvmField val provider: Session?, @JvmField val config: Any?) {
    @JvmField var factory: ChildFactory? = null

    constructor(factory: ChildFactory, config: Any?) : this(null as Session?, config) {
        this.factory = factory
    }
}

/** The registered load-balancer providers by policy name. */
class ProviderRegistry {
    /**
     * Insertion-ordered; registering a name again swaps its provider but keeps its place in the
     * order.
     */
    private val providers = LinkedHashMap<String, Session>()

    /**
     * Both methods lock this registry, so a registration made on one thread is seen by lookups on
     * another.
     */
    @Synchronized
    fun register(name: String, provider: Session) {
        providers[name] = provider
    }

    @Synchronized
    fun getProvider(name: String): Session? = providers[name]
}

/**
 * The context a task was started in (gRPC Context), captured on the caller's thread. DelayedTask (Firebase
 * measurement's) reads a task context of the same name for its clock, logger and app context, which a gRPC context
 * doesn't carry.
 */
open class TaskContext {
    open fun getClock(): Clock = throw UnsupportedOperationException("getClock")

    open fun getLogger(): MeasurementLogger = throw UnsupportedOperationException("getLogger")

    open fun getContext(): android.content.Context = throw UnsupportedOperationException("getContext")
}

object ContextProvider {
    /**
     * Each thread gets its own TaskContext, built on that thread's first get.
     */
    private val current = ThreadLocal.withInitial { TaskContext() }

    /**
     * The initializer always yields a TaskContext and nothing else sets the private ThreadLocal,
     * so the !! cannot throw.
     */
    @JvmStatic
    fun get(): TaskContext = current.get()!!
}

/** The logger's level threshold (java.util.logging FINEST). */
object LogConstants {
    @JvmField
    val LEVEL = java.util.logging.Level.FINEST.intValue()
}

/** A coroutine context as the copied coroutine code reads it. */
class BaseContext(@JvmField val context: CoroutineContext) {
    fun get(key: CoroutineContext.Key<*>): Any? = context[key]

    /**
     * Returns a new wrapper; in context + other, elements of other replace those with the same
     * key.
     */
    fun with(other: CoroutineContext): BaseContext = BaseContext(context + other)
}

/** The default dispatcher added to a context without one. */
object ContextDefaults {
    @JvmStatic
    fun get(): CoroutineContext = Dispatchers.Default
}

/** A scope over a context (kotlinx ContextScope). */
class ContextWrapper(@JvmField val context: BaseContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context.context
}

/** A coroutine dispatcher as the copied continuation code casts it. */
interface Interceptor : ContinuationInterceptor

/** A continuation resumed through its interceptor (kotlinx DispatchedContinuation). */
class InterceptedContinuation(@JvmField val interceptor: Interceptor, @JvmField val delegate: Continuation) : Continuation {
    override val context: CoroutineContext get() = delegate.context

    /**
     * Each resume has the interceptor wrap delegate anew, then resumes that wrapper with the
     * result.
     */
    override fun resumeWith(result: Result<Any?>) = interceptor.interceptContinuation(delegate).resumeWith(result)
}

/** androidx.core's API-level calls. */
object CompatApi {
    @JvmStatic
    fun registerReceiver33(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
        // Flags pass through unchanged; the null permission and scheduler mean any sender may
        // broadcast and onReceive runs on the main thread.
        context.registerReceiver(receiver, filter, null, null, flags)
    }

    /** API 26-32: only the instant-apps flag (1) is passed on. */
    @JvmStatic
    fun registerReceiver26(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
        // Only bit 0 survives the mask: flags 5 becomes 1 and flags 4 becomes 0.
        context.registerReceiver(receiver, filter, null, null, flags and 1)
    }

    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}

object TooltipApi26 {
    @JvmStatic
    fun setTooltipText(view: View, text: CharSequence?) {
        view.tooltipText = text
    }
}

/**
 * appcompat's TooltipCompatHandler for API < 26: the view shows its tooltip text on long press or hover. At most one
 * handler shows at a time (longPressPopup) and one waits for hover (hoverPopup).
 */
class TooltipCompat(@JvmField val view: View, @JvmField val text: CharSequence) : View.OnLongClickListener, View.OnHoverListener {
    private var toast: Toast? = null

    init {
        // Registering in init replaces any long-click or hover listener the view already had.
        view.setOnLongClickListener(this)
        view.setOnHoverListener(this)
    }

    override fun onLongClick(v: View): Boolean {
        show()
        return true
    }

    override fun onHover(v: View, event: MotionEvent): Boolean {
        // Hover enter only records this handler, and nothing shows until a long press; hover exit
        // hides this handler's toast.
        if (event.action == MotionEvent.ACTION_HOVER_ENTER) setHoverPopup(this)
        if (event.action == MotionEvent.ACTION_HOVER_EXIT) hide()
        return false
    }

    fun show() {
        // The previous long-press handler is hidden first, so only one handler holds
        // longPressPopup at a time.
        longPressPopup?.hide()
        longPressPopup = this
        toast = Toast.makeText(view.context, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun hide() {
        toast?.cancel()
        toast = null
        // Identity check, so an older handler's hide cannot clear a newer one.
        if (longPressPopup === this) longPressPopup = null
    }

    companion object {
        /**
         * hide does not clear this, so after hover exit it still names the last handler hovered.
         */
        @JvmField
        var hoverPopup: TooltipCompat? = null

        @JvmField
        var longPressPopup: TooltipCompat? = null

        @JvmStatic
        fun setHoverPopup(handler: TooltipCompat?) {
            hoverPopup = handler
        }
    }
}

/** An open nested message being written; finish ends it, close releases it. */
abstract class CursorWrapper : java.io.Closeable {
    abstract fun finish()
}
