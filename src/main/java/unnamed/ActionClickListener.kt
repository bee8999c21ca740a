/*
 * Handles a click by switching on action, which also fixes the runtime types that first and second
 * must have: each branch casts them without checks, so a mismatch throws ClassCastException. The
 * branches select an adapter entry, open a link through a LinkScreen, close a loading dialog,
 * toggle a password field's visibility, or shrink a card and hand off to a Notifier when the
 * animation ends.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.dtdomau.pro.R

class ActionClickListener(
    val action: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // If adapter is null, both the call and its argument are skipped; otherwise item
                // must not be null.
                val adapter = first as EntryAdapter?
                val item = second as EntryItem?
                adapter?.onEntrySelected(item!!.key)
            }
            1 -> {
                val observer = first as LinkScreen
                val finalUrl = second as String
                // Trimming, parsing and launching all sit inside the try, so any failure becomes a
                // toast, shown only while the screen still has a context.
                try {
                    val normalizedUrl = StringSplitter.trim(finalUrl)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(normalizedUrl.toString()))
                    observer.launchIntent(intent)
                } catch (ex: Exception) {
                    observer.contextOrNull()?.let {
                        ToastUtil.show(it, ConfigStore.get(AppLabels.LINK_OPEN_FAILED).toCharSequence() as CharSequence)
                    }
                }
            }
            2 -> {
                val callback = first as HostScreen
                val dialog = second as LoadingDialogHolder
                (callback.viewModelLazy.value as ScreenViewModel).onAction(CloseDialogAction)
                dialog.dismiss()
            }
            3 -> {
                val password = first as EditText
                val toggle = second as ImageView

                // Only the exact TEXT plus PASSWORD combination counts as hidden; any other input
                // type, even one with extra flags, is switched to hidden.
                val isCurrentlyHidden =
                    password.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

                password.inputType = if (isCurrentlyHidden) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }

                // The cursor moves back to the end, and the icon follows the new state: ic_eye
                // while hidden, ic_eye_slash while shown.
                password.text?.let { text ->
                    password.setSelection(text.length)
                    toggle.setImageResource(
                        if (password.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            R.drawable.ic_eye
                        } else {
                            R.drawable.ic_eye_slash
                        }
                    )
                }
            }
            else -> {
                val card = first as View
                val callback = second as Action
                card.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(Notifier(22, card, callback))
            }
        }
    }
}
