package unnamed

/**
 * Formats log messages and forwards all log operations to the shared [LogStore].
 */
class LogBuffer : LogSource, LogSink {
    @JvmField
    val delegate: LogStore = MemoryStore.INSTANCE

    override fun snapshot(): List<Any?> = delegate.snapshot()

    override fun clear() {
        delegate.clear()
    }

    override fun addListener(listener: LogListener) {
        delegate.addListener(listener)
    }

    override fun removeListener(listener: LogListener) {
        delegate.removeListener(listener)
    }

    /** Resolves [message] as a label (or uses it verbatim), applies [args] and appends the result. */
    override fun log(message: String, vararg args: Any?) {
        val labels = ConfigStore.labels()
        // A message that is not a known label is used as-is, as both its key and its text.
        var formatted = labels.find(message) ?: FormattedText(message, message, null)
        // Arguments are applied only when given, so a message with no arguments is never passed
        // through formatting.
        if (args.isNotEmpty()) {
            formatted = formatted.withArgs(*args)
        }
        val type = Reflection.kClass(String::class.java)
        val text: String
        // The requested type is always String; a label whose text is null throws NPE instead of
        // appending.
        if (type == Reflection.kClass(String::class.java)) {
            val value = formatted.text
            if (value == null) {
                Preconditions.throwNpe("null cannot be cast to non-null type kotlin.String")
                return
            }
            text = value
        } else {
            if (type != Reflection.kClass(CharSequence::class.java)) {
                Preconditions.throwIllegalState(StringUtils.concat("Type ", Reflection.kClass(String::class.java), " not supported"))
                return
            }
            val sequence = formatted.asCharSequence()
            if (sequence == null) {
                Preconditions.throwNpe("null cannot be cast to non-null type kotlin.String")
                return
            }
            text = sequence as String
        }
        delegate.append(LogRecord(text))
    }

    /** [log] under the names the services use. */
    fun write(message: String, vararg args: Any?) = log(message, *args)

    fun append(message: String?) = log(message ?: "")

    fun logLine(message: String) = log(message)

    companion object {
        /** The SSH service's connection state (MultiTaskAction): the tile/screen command is sent through the running service. */
        @JvmField
        val status = StateNotifier(null, { command -> SshRuntime.service?.let { (command as TileCommand).send(it, "") } },
            LogReference(1, LogBuffer(), LogSink::class.java, "log", "log(Ljava/lang/String;[Ljava/lang/Object;)V", 0, 2))

        /** How often the SSH flow tries again to set up the service (TUN, tun2socks) after a login. */
        @JvmField
        val retryPolicy = RetryPolicy(3)

        /** Ends one SSH connect flow: the next one has its set-up retries again. */
        @JvmStatic
        fun finish() = retryPolicy.reset()
    }
}
