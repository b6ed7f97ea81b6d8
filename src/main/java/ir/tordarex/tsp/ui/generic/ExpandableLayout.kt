/*
 * Shows or hides all direct children together by switching them between VISIBLE and GONE, and
 * keeps that state in isExpanded.
 */
package ir.tordarex.tsp.ui.generic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Shows its content only when expanded; collapsed by default. */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
        private set

    fun expand() = show(true)
    fun collapse() = show(false)
    fun toggle() = show(!isExpanded)

    private fun show(expanded: Boolean) {
        isExpanded = expanded
        for (i in 0 until childCount) getChildAt(i).visibility = if (expanded) View.VISIBLE else View.GONE
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Children added later, including those from XML inflation, take the current state, so a
        // collapsed layout starts with them GONE.
        child.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
