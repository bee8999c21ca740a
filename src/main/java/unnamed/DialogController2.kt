/*
 * Configures, shows or dismisses an assistant dialog held by the fragment, with kind choosing the
 * branch. Kind 0 sets title, message and button text from ConfigStore and passes the app name for
 * {app_name}. Kind 1 shows the dialog once per ConsumableEvent. Any other kind dismisses it when
 * the DialogState says so.
 */
package unnamed

import com.dtdomau.pro.R

class DialogController2(
    val fragment: AssistantFragment,
    val kind: Int,
) : ActionConsumer {
    override fun accept(it: Any?): Any? {
        when (kind) {
            0 -> {
                val msg = ConfigStore.get<String>(
                    AppLabels.ASSISTANT_TEXT,

                    mapOf("{app_name}" to fragment.requireContext().resources.getString(R.string.app_name))
                )
                fragment.dialog.setTitle(ConfigStore.get<CharSequence>(AppLabels.ASSISTANT_TITLE))
                fragment.dialog.setMessage(msg)
                fragment.dialog.setPositiveButton(ConfigStore.get<CharSequence>(AppLabels.ASSISTANT_BUTTON))
                fragment.dialog.setOnDismissListener(DialogClickListener(1, fragment))
            }
            1 -> {
                val consumable = it as ConsumableEvent<*>
                if (consumable.consumed) return Unit
                // already handled, do not show again
                consumable.consumed = true
                fragment.dialog.show()
            }
            else -> {
                // The input is cast to DialogState, so any other type throws here, and a false
                // shouldDismiss leaves the dialog open.
                if ((it as DialogState).shouldDismiss) {
                    fragment.dialog.dismiss()
                }
            }
        }
        return Unit
    }
}
