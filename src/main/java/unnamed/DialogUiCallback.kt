/*
 * Dispatches dialog UI actions by an integer kind: showing or dismissing the dialog for a one-shot
 * event, refreshing the owner, filling the title and message from labels, or tinting the card,
 * texts and icon from a theme. Each branch reads the owner's dialog or binding and skips its work
 * when that is null. Every branch returns Unit.
 */
package unnamed

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import kotlin.reflect.KClass

class DialogUiCallback(
    val owner: StatusDialog,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val owner = owner
        when (kind) {
            0 -> {
                // A null event still shows the dialog, and an already handled event is ignored.
                // The event is marked handled only when a dialog exists, so with no dialog it
                // stays unhandled for a later call.
                val event = p1 as OneShotEvent<*>?
                if (event == null || !event.handled) {
                    val dialog = owner.dialog
                    if (dialog != null) {
                        if (event != null && !event.handled) {
                            event.handled = true
                        }
                        dialog.show()
                    }
                }
                return Unit
            }
            1 -> {
                // Same rule as kind 0, but the dialog is dismissed.
                val event = p1 as OneShotEvent<*>?
                if (event == null || !event.handled) {
                    val dialog = owner.dialog
                    if (dialog != null) {
                        if (event != null && !event.handled) {
                            event.handled = true
                        }
                        dialog.dismiss()
                    }
                }
                return Unit
            }
            2 -> {
                // Kinds 2 and 3 both only refresh the owner.
                owner.refresh()
                return Unit
            }
            3 -> {
                owner.refresh()
                return Unit
            }
            4 -> {
                val binding = owner.binding
                if (binding != null) {
                    val titleView = binding.title as TextView
                    val titleText = TextResolver.plain(AppLabels.DIALOG_TITLE)
                    val titleType: KClass<*> = CharSequence::class
                    // The type is fixed to CharSequence, so the resolved text is used and the
                    // error branch is not reached.
                    val title: CharSequence = when (titleType) {
                        String::class -> titleText.value as CharSequence
                        CharSequence::class -> titleText.resolve() as CharSequence
                        else -> error("Type " + CharSequence::class + " not supported")
                    }
                    titleView.text = title
                    val messageView = binding.message as TextView
                    val messageText = TextResolver.plain(AppLabels.DIALOG_MESSAGE)
                    val messageType: KClass<*> = CharSequence::class
                    val message: CharSequence = when (messageType) {
                        String::class -> messageText.value as CharSequence
                        CharSequence::class -> messageText.resolve() as CharSequence
                        else -> error("Type " + CharSequence::class + " not supported")
                    }
                    messageView.text = message
                }
                return Unit
            }
            else -> {
                // Any other kind expects a ThemeConfig. Each colour is a string from the theme
                // parsed by ColorParser, and the title and message share the text colour.
                val theme = p1 as ThemeConfig
                val binding = owner.binding
                if (binding != null) {
                    (binding.card as CardView).setCardBackgroundColor(ColorParser.parse(theme.get(ThemeKeys.CARD_BACKGROUND) as String))
                    val titleView = binding.title as TextView
                    val textKey = ThemeKeys.TEXT_COLOR
                    titleView.setTextColor(ColorParser.parse(theme.get(textKey) as String))
                    (binding.message as TextView).setTextColor(ColorParser.parse(theme.get(textKey) as String))
                    (binding.icon as ImageView).setColorFilter(ColorParser.parse(theme.get(ThemeKeys.ICON_COLOR) as String), PorterDuff.Mode.SRC_IN)
                }
                return Unit
            }
        }
    }

}
