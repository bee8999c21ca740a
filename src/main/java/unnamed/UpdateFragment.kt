/*
 * The host's dialog may be null. A present dialog takes its title, message, button text and click
 * action through setters, and show() and dismiss() control it.
 */
package unnamed

/** The host of the update dialog (SwitchDispatcher kind 4 fills and shows it when a newer version exists). */
interface UpdateFragment {
    val updateDialog: UpdateDialog?

    interface UpdateDialog {
        fun setTitle(title: CharSequence)
        fun setMessage(message: CharSequence)
        fun setButtonText(text: CharSequence)
        fun setOnClickListener(listener: ClickAction)
        fun show()
        fun dismiss()
    }
}
