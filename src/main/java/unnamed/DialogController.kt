/*
 * Reacts to configuration snapshots and event bundles for a ViewModelHolder, with the behavior
 * chosen by the kind fixed at construction. Kind 0 copies the check-user switch from a snapshot
 * into the holder. Kind 1 retitles the holder's loading dialog. Kind 2 forwards a check-user event
 * to the holder, and any other kind hides the dialog when the VPN-stopped event arrives. Both
 * event kinds read checkUserEnabled, so they do nothing until a kind-0 instance has stored true.
 */
package unnamed

import android.app.Dialog

class DialogController(@JvmField val consumer: ViewModelHolder,
                       @JvmField val kind: Int) : ActionConsumer {

    /** Shows or hides the check-user dialog, when it exists. */
    fun setShowing(showing: Boolean) {
        val dialog = consumer.loadingDialog ?: return
        // hide() keeps the dialog instance, so a later show() can bring it back.
        if (showing) dialog.show() else dialog.hide()
    }

    override fun invoke(p1: Any?): Any? {
        val unit = UnitValue.instance
        when (kind) {
            0 -> {
                val snapshot = p1 as ConfigSnapshot
                // The cast throws if the snapshot holds no Boolean under this key. The stored
                // value gates both event branches below.
                consumer.checkUserEnabled = snapshot.get(ConfigKeys.checkUser) as Boolean
                return unit
            }

            1 -> {
                val dialog = consumer.loadingDialog
                if (dialog != null) {
                    val resolved = StringResources.get(StringKeys.checkUserTitle)
                    // Resolves the resource as the requested text type
                    val type = ClassRefs.of(CharSequence::class.java)
                    val title: CharSequence
                    if (type == ClassRefs.of(String::class.java)) {
                        val text = resolved.text
                        if (text == null) {
                            // If nullCast returns, invoke yields null instead of the unit value
                            // and the dialog keeps its old title.
                            Failures.nullCast("null cannot be cast to non-null type kotlin.CharSequence")
                            return null
                        }
                        title = text
                    } else if (type != ClassRefs.of(CharSequence::class.java)) {
                        Failures.illegalState(TextJoin.join("Type ", ClassRefs.of(CharSequence::class.java), " not supported"))
                        return null
                    } else {
                        val sequence = resolved.charSequence()
                        if (sequence == null) {
                            Failures.nullCast("null cannot be cast to non-null type kotlin.CharSequence")
                            return null
                        }
                        title = sequence
                    }
                    dialog.setTitle(title)
                }
                return unit
            }

            2 -> {
                val events = p1 as EventBundle
                if (consumer.checkUserEnabled) {
                    // A new handler bound to the holder's handleCheckUserEvent is built for each
                    // bundle that arrives while the check is enabled.
                    val handler: ActionConsumer = ViewModelHolderDispatch(1, consumer, ViewModelHolder::class.java, "handleCheckUserEvent",
                        "handleCheckUserEvent(Lcom/quatanix/presentation/viewmodel/main/CheckUserEvent;)V", 0, 0,
                        0)
                    // take runs only while check-user is enabled. A null result means the bundle
                    // has no body under this key, and the handler is skipped.
                    val body = events.take("dialog_check_user")
                    if (body != null) {
                        handler.invoke(body)
                    }
                }
                return unit
            }

            else -> {
                val events = p1 as EventBundle
                // The && stops early, so the stop event is looked up only when check-user is
                // enabled.
                if (consumer.checkUserEnabled && events.take("dialog_check_user_vpn_stopped") != null) {
                    val dialog: Dialog? = consumer.loadingDialog
                    dialog?.hide()
                }
                return unit
            }
        }
    }
}
