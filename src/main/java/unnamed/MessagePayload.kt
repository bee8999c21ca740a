package unnamed

/** FCM's delivery metrics of one message. */
class MessagePayload(
    @JvmField val projectNumber: Long,
    @JvmField val messageId: String,
    @JvmField val instanceId: String?,
    @JvmField val messageType: DisplayKind,
    @JvmField val packageName: String,
    @JvmField val collapseKey: String,
    @JvmField val priority: Int,
    @JvmField val ttl: Int,
    @JvmField val topic: String,
    @JvmField val analyticsLabel: String,
    @JvmField val composerLabel: String
)
