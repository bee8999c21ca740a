/*
 * Coroutine helpers for a data store: a cold flow fed by a producer block through a channel, a
 * blocking lock, mutable holders, the store's read-and-version interface, the context an
 * initialisation task runs in, and a data snapshot. Each collect starts a fresh producer, so the
 * block runs once per collector.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow
import kotlin.coroutines.CoroutineContext

/**
 * A flow whose values a producer block sends into a channel (kotlinx's ChannelFlowBuilder): collecting runs the
 * block in a producer and emits what it sends.
 */
open class ChannelFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
) : Flow<T> {
    /**
     * Returns a new flow with the same block and the new settings, leaving this one unchanged.
     */
    open fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlowBuilder<T> =
        ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    /**
     * Runs the block in the producer's scope; a subclass can override it to change what is sent.
     */
    open suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<T>) = coroutineScope {
        // With a rendezvous producer channel, each send waits until the consumer takes the value,
        // and the buffer settings are applied downstream. coroutineScope waits for the producer,
        // so collect returns only after the block ends, and a failure in the block cancels the
        // scope and reaches the collector.
        val channel = produce(context, Channel.RENDEZVOUS) {
            collectTo(this)
        }
        channel.consumeAsFlow().buffer(capacity, onBufferOverflow).collect(collector)
    }
}

/** A lock taken around initialisation (kotlinx Mutex's lock/unlock shape, blocking). */
class SimpleLock {
    /**
     * ReentrantLock blocks the thread instead of suspending it; the thread holding it may lock
     * again but must unlock as many times.
     */
    private val lock = java.util.concurrent.locks.ReentrantLock()

    fun lock() = lock.lock()

    /**
     * The owner argument is ignored; unlocking from a thread that does not hold the lock throws
     * IllegalMonitorStateException.
     */
    fun unlock(owner: Any?) = lock.unlock()
}

/** A mutable boolean. */
class BooleanHolder {
    @JvmField
    var value: Boolean = false
}

/** A mutable value. */
class ValueHolder {
    @JvmField
    var value: Any? = null
}

/** Reads and versions the stored data. */
interface StoreEngine {
    suspend fun readData(fresh: Boolean): ValueHolder

    fun versionSource(): VersionSource

    /** The current version of the stored data. */
    fun interface VersionSource {
        fun currentVersion(): Any
    }
}

/** What a queued initialisation task sees: the lock, the done flag, the current data and the store. */
class InitializerScope(
    @JvmField val lock: SimpleLock,
    @JvmField val initDone: BooleanHolder,
    @JvmField val currentData: ValueHolder,
    @JvmField val repository: StoreEngine,
)

/** Stored data with its hash and version. */
data class DataSnapshot(val data: Any?, val hash: Int, val version: Int)
