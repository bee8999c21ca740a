/*
 * A click listener that opens its url in whatever app handles ACTION_VIEW. kind and owner are
 * stored, but onClick uses only url.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View

/** A click that opens a link (kind 1: the update URL of the update dialog's host). */
class ClickAction(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val url: String) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is needed because the view's context may not be an activity, and starting an
        // activity from a non-activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no installed app handles the link, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        view.context.startActivity(intent)
    }
}
