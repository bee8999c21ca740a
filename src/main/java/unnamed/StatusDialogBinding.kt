package unnamed

/** The views of the status dialog that SwitchDispatcher kind 2 colours from the config. */
class StatusDialogBinding(
    @JvmField val card: Any?,
    @JvmField val textPrimary: Any?,
    @JvmField val textSecondary: Any?,
    @JvmField val progressBar: Any?,
    @JvmField val buttonPrimary: Any?,
    @JvmField val buttonSecondary: Any?,
    @JvmField val icon: Any?
)
