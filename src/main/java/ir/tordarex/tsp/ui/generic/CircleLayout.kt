/*
 * Clips a FrameLayout and its children to the oval inscribed in its bounds, so a square layout
 * shows as a circle.
 */
package ir.tordarex.tsp.ui.generic

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A FrameLayout clipped to the oval of its bounds. */
class CircleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            // The oval is built from the view's size at the moment the outline is rebuilt.
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
        clipToOutline = true
    }
}
