/*
 * Supporting types for subchannel bookkeeping and metrics: attribute maps looked up by shared key
 * objects, descriptors that name the counters a recorder fills, label lists built from arrays, and
 * helpers that turn a transport's attributes into address and security labels. The key objects in
 * TransportAttrs and SecurityAttrs must be the same ones used to store attributes and to read
 * them.
 */
package unnamed

/** grpc's ConnectivityState. */
enum class ChannelState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }

/** grpc-core's ManagedClientTransport: shut down with a reason (a Status). */
fun interface ConnectionTransport {
    fun shutdown(reason: Any?)
}

/** grpc's Attributes: values by key. */
class AttributeSet(@JvmField val entries: Map<AttributeKey, Any?>)

/** grpc's Attributes.Key. */
class AttributeKey(@JvmField val name: String) {
    override fun toString(): String = name
}

/** grpc's Grpc.TRANSPORT_ATTR_REMOTE_ADDR as the metrics read it. */
object TransportAttrs {
    /**
     * AttributeKey does not override equals, so map lookups match only this very instance. A new
     * key named remote-addr would find nothing.
     */
    @JvmField
    val remoteAddressKey = AttributeKey("remote-addr")
}

/** grpc's GrpcAttributes.ATTR_SECURITY_LEVEL. */
object SecurityAttrs {
    @JvmField
    val securityKey = AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel")
}

/** grpc's MetricInstrument: a named metric. */
class MetricDescriptor(@JvmField val name: String)

/** grpc's MetricRecorder: counts into a metric with its required and optional labels. */
interface MetricRecorder {
    fun record(metric: MetricDescriptor, labels: LabelList, optionalLabels: LabelList)

    fun add(metric: MetricDescriptor, value: Long, labels: LabelList, optionalLabels: LabelList)
}

/** The subchannel metrics of a channel (grpc-core's SubchannelMetrics). */
class ChannelMetrics(@JvmField val recorder: MetricRecorder) {
    companion object {
        @JvmField
        val connectionMetric = MetricDescriptor("grpc.subchannel.connection_attempts_succeeded")

        @JvmField
        val readyMetric = MetricDescriptor("grpc.subchannel.open_connections")
    }
}

/** An immutable list of metric label values (Guava ImmutableList). */
class LabelList(@JvmField val values: List<Any?>)

object ImmutableLists {
    @JvmStatic
    fun of(value: Any?): LabelList = LabelList(listOf(value))

    /**
     * Keeps the first count values, e.g. count 2 over [a, b, c] gives [a, b]. A count beyond the
     * array takes all values, and a negative count makes take throw IllegalArgumentException.
     */
    @JvmStatic
    fun fromArray(count: Int, values: Array<Any?>): LabelList = LabelList(values.take(count))
}

/** Guava's ObjectArrays.checkElementsNotNull. */
object ArrayChecks {
    @JvmStatic
    fun checkElementsNotNull(count: Int, values: Array<Any?>) {
        // Only the first count slots are checked, so nulls after them pass. For example, [x, null]
        // with count 2 throws with the message "at index 1".
        for (i in 0 until count) {
            if (values[i] == null) throw NullPointerException("at index $i")
        }
    }
}

/** grpc-core's InternalSubchannel.TransportListener: one transport of a subchannel. */
class TransportEventHandler(@JvmField val subchannel: Any, @JvmField val transport: Any) {
    /**
     * addressText uses the remote-address entry only when it is a String; a missing or non-String
     * value falls back to authority. securityText lowercases the enum name, e.g.
     * PRIVACY_AND_INTEGRITY gives privacy_and_integrity.
     */
    companion object {
        /** The backend address label: the subchannel's authority when the attributes name none. */
        @JvmStatic
        fun addressText(handler: TransportEventHandler, attributes: AttributeSet): String =
            (attributes.entries[TransportAttrs.remoteAddressKey] as? String)
                ?: (handler.subchannel as TransportSubchannel).authority

        /** The security level label ("none" when unknown). */
        @JvmStatic
        fun securityText(handler: TransportEventHandler, level: io.grpc.SecurityLevel?): String =
            level?.name?.lowercase() ?: "none"
    }
}

/** A task of a subchannel: [kind] 2 marks it terminated once its last transport is gone. */
class SubchannelTask(@JvmField val subchannel: TransportSubchannel, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any other kind does nothing when run.
        if (kind == 2) subchannel.terminated = true
    }
}
