package unnamed

import android.content.Context

/** A toast to show: its context, style and text. */
class ToastRequest(@JvmField val context: Context, @JvmField val style: ToastStyle, @JvmField val text: CharSequence, @JvmField val flags: Int)
