/*
 * An ActionConsumer over the owner's loading dialog: kind 0 shows the dialog once per consumable
 * event, and any other kind fills its title, message and button labels from ConfigStore.
 */
package unnamed

import androidx.appcompat.widget.AppCompatButton

class DialogUpdater(val owner: DialogOwner, val kind: Int) : ActionConsumer {

    override fun onEvent(event: Any?): Any? {
        if (kind == 0) {
            val consumable = event as ConsumableEvent<*>
            if (!consumable.handled) {
                // Marking the event handled before showing means a repeated delivery shows the
                // dialog only once.
                consumable.handled = true
                owner.loadingDialog?.prepare()
                owner.loadingDialog?.show()
            }
            return Unit
        }
        val dialog = owner.loadingDialog ?: return Unit
        dialog.setTitle(ConfigStore.get(AppLabels.CLEAR_APP_TITLE).formatted())
        dialog.setMessage(ConfigStore.get(AppLabels.CLEAR_APP_MESSAGE).formatted())
        dialog.setPositiveText(ConfigStore.get(AppLabels.YES).formatted())
        val text = ConfigStore.get(AppLabels.NO).formatted()
        (dialog.buttons.button as AppCompatButton).text = TextFormatter.format(text)
        return Unit
    }
}
