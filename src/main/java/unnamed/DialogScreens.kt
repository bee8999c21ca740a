/*
 * Glue between dialog fragments and their data. Values arrive through observers, a handler turns a
 * one-shot link event into a shown dialog, and the suppliers resolve the host activity and its
 * shared view model.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

// The names the dialog fragments (LinkDialogFragment, LogDialogFragment2) and ActionClickListener use.

/** A list's adapter that reports the chosen entry by key (ActionClickListener kind 0). */
fun interface EntryAdapter {
    fun onEntrySelected(key: String)
}

/** A list entry. */
class EntryItem(@JvmField val key: String)

/** A screen that opens links (ActionClickListener kind 1): a Fragment starts them, while attached. */
interface LinkScreen {
    /**
     * The default methods cast this to Fragment, so a class that isn't a Fragment gets
     * ClassCastException here. startActivity also throws once the fragment is detached.
     */
    fun launchIntent(intent: Intent) = (this as Fragment).startActivity(intent)
    /**
     * Null once the fragment is detached, so callers can check it before launching.
     */
    fun contextOrNull(): Context? = (this as Fragment).context
}

/** A screen whose dialog's view model hears a close (ActionClickListener kind 2). */
interface HostScreen {
    val viewModelLazy: Lazy<Any?>
}

/** The dialog's view model (LogDialogFragment2's). */
typealias ScreenViewModel = DialogViewModel

/** The close of a dialog. */
object CloseDialogAction

/** An androidx Observer handing each value to a dialog's callback. */
class ObserverCallback(@JvmField val callback: ActionConsumer, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * Every value, null included, goes to the callback; kind is only stored.
     */
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}

object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE also removes the view from layout, unlike INVISIBLE, which keeps its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/**
 * LinkDialogFragment's producers: kind 0 gives the host activity (the view models' owner, as ViewModelFactory);
 * kinds 1 and 2 the main view model the host shares.
 */
class FragmentSupplier(@JvmField val fragment: BaseFragment, @JvmField val kind: Int) : Action {
    /**
     * Any kind other than 0 builds the view model with a kind-0 supplier as its owner, so kinds 1
     * and 2 behave the same.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity()
        else -> ViewModelInitializer(fragment, FragmentSupplier(fragment, 0), 0).invoke()
    }
}

/** A link to show in LinkDialogFragment: its title and a message whose links can be tapped. */
class LinkMessage(@JvmField val title: CharSequence, @JvmField val message: CharSequence)

/** LinkDialogFragment's screen-action handler (kind 0): a LinkMessage event shows the dialog with it, once. */
class DialogStateHandler(@JvmField val fragment: LinkDialogFragment, @JvmField val kind: Int) : ActionConsumer {
    override fun invoke(value: Any?): Any? {
        // check throws IllegalStateException for any kind other than 0.
        check(kind == 0) { "kind $kind" }
        // Values of other types are ignored: each guard returns Unit rather than failing.
        val event = value as? ConsumableEvent<*> ?: return Unit
        val message = event.value as? LinkMessage ?: return Unit
        if (event.consumed) return Unit
        val dialog = fragment.dialog ?: return Unit
        // The event is marked consumed only after a dialog exists, so an event that arrives before
        // the dialog is created stays pending for a later delivery.
        event.consumed = true
        dialog.setTitle(message.title)
        dialog.setMessage(message.message)
        dialog.show()
        return Unit
    }
}
