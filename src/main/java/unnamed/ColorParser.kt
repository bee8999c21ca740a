package unnamed

import android.graphics.Color

object ColorParser {
    /** The colour of a "#RRGGBB"/"#AARRGGBB" text (Color.parseColor). */
    @JvmStatic
    fun parse(color: String): Int = Color.parseColor(color)
}
