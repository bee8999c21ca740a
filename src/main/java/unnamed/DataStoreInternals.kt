/*
 * Short-named aliases and extension properties over Kotlin ref holders, DataStore's exception and
 * coroutine types give the update coroutine the names it calls. The `a` properties read and write
 * the holder's own slot, so a suspending lambda and its caller share one mutable value. c20
 * carries a cached value with its hash and version, s30 declares the store's read, write and
 * version operations, oi wraps a transform as a scope block that runs on the cached value's b, and
 * b40.r runs such a block in a given context.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// DataStoreImpl internals under their obfuscated names, as DataStoreUpdateCoroutine calls them.

/** Kotlin Ref.ObjectRef: the project's SerializableHolder; a is its value. */
typealias d02 = SerializableHolder

/**
 * Both accessors pass straight through to value, so a write through a is seen by everyone holding
 * the same holder.
 */
var SerializableHolder.a: Any?
    get() = value
    set(v) {
        value = v
    }

/** Kotlin Ref.IntRef; a is its element. */
typealias c02 = Ref.IntRef

/**
 * The same pass-through for the boxed int, so a counter captured by a lambda can be changed in
 * place.
 */
var Ref.IntRef.a: Int
    get() = element
    set(v) {
        element = v
    }

typealias lz = CorruptionException

typealias wy = CoroutineContext

/** A DataStore transform: current data to new data. */
typealias yr0 = suspend (Any?) -> Any?

/** DataStore's Data copy: the value, its hash when read, and its version. */
class c20(@JvmField val b: Any?, @JvmField val c: Int, @JvmField val d: Int)

/** DataStoreImpl copy. */
abstract class s30 {
    /** Reads the data from the file, or its default. */
    abstract suspend fun i(): Any?

    /** The inter-process coordinator. */
    abstract fun g(): Versioned

    /** Writes the data, updating the cache when asked; returns the new version. */
    abstract suspend fun j(value: Any?, updateCache: Boolean): Int

    /** Reads the current state, under the lock when asked. */
    abstract suspend fun readState(requireLock: Boolean): Any?

    /** The coordinator's version counter. */
    interface Versioned {
        suspend fun b(): Int
    }

    companion object {
        /**
         * JvmStatic lets Java call s30.f(store, flag) directly; it only forwards to the store's
         * readState.
         */
        @JvmStatic
        suspend fun f(store: s30, requireLock: Boolean): Any? = store.readState(requireLock)
    }
}

/** withContext copy. */
object b40 {
    /**
     * JvmStatic lets Java call b40.r; it suspends until block finishes in context and returns the
     * block's result.
     */
    @JvmStatic
    suspend fun r(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = withContext(context, block)
}

/** The transform step: the transform applied to the cached value. */
fun oi(transform: yr0, cached: c20, completion: Any?, kind: Int): suspend CoroutineScope.() -> Any? = {
    transform(cached.b)
}
