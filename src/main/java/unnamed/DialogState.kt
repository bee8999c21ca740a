package unnamed

/** Whether a dialog shown by a screen is to be closed. */
data class DialogState(@JvmField val shouldDismiss: Boolean)
