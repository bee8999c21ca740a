/*
 * Builds a dialog when the fragment's view would be created, keeps it and its binding in fields,
 * and tears both down when the view is destroyed. onCreateView returns null, so the fragment adds
 * no view of its own and the dialog is the only visible part.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dtdomau.pro.R

/**
 * A fragment without a view of its own that owns one app dialog (layout_dialog with the timeout
 * icon); [DialogUiCallback] shows, dismisses, labels and colours it.
 */
open class StatusDialog : Fragment() {
    @JvmField
    var binding: DialogBinding? = null

    @JvmField
    var dialog: LoadingDialogHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, since no container hosts the layout.
        val b = DialogBinding.inflate(inflater, null)
        (b.icon as ImageView).setImageResource(R.drawable.ic_timeout)
        binding = b
        val d = LoadingDialogHolder(requireContext(), b)
        d.setup()
        dialog = d
        refresh()
        return null
    }

    /** Fills the dialog's title and message in again from the labels. */
    fun refresh() {
        DialogUiCallback(this, 4).invoke(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled only if still showing; both fields are then cleared so nothing keeps the
        // destroyed view's binding.
        dialog?.takeIf { it.isShowing }?.cancel()
        dialog = null
        binding = null
    }
}
