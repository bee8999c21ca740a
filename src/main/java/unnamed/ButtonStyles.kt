/*
 * Two helpers that style an AppCompat button: one sets a single-colour background tint, the other
 * rounds the background's corners.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatButton

/** Colours and rounds the status dialog's buttons. */
object ButtonStyles {
    @JvmStatic
    fun applyBackgroundColor(button: AppCompatButton, color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun applyCornerRadius(button: AppCompatButton, radius: Float) {
        val background = button.background
        if (background is GradientDrawable) {
            // mutate() keeps the radius change off other views that share this drawable's state.
            background.mutate()
            background.cornerRadius = radius
        } else {
            // A background that is not a gradient is replaced by a new shape filled with the
            // current tint list, so a tint set earlier carries over.
            val shape = GradientDrawable()
            shape.cornerRadius = radius
            shape.color = button.backgroundTintList
            button.background = shape
        }
    }
}
