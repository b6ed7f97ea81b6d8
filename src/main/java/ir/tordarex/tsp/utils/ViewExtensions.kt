/*
 * Small view helpers: Rial formatting, numeric clamping whose bounds live in a view tag, and focus
 * actions that chain onto any existing focus listener. Also a required-field star, top-aligned
 * RecyclerView scrolling and status-tag styling. Each helper acts only on the view it extends.
 */
package ir.tordarex.tsp.utils

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import ir.tordarex.commons.utils.extensions.primitives.toDoubleOrZero
import ir.tordarex.commons.utils.extensions.primitives.toPlainString
import ir.tordarex.tsp.R
import ir.tordarex.tsp.domain.invoice.InvoiceStatusManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** 1234567.0 -> "1,234,567 Rials"; null counts as 0. */
fun Double?.formatRials(context: Context): String =
    context.getString(R.string.rials_value, DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(this ?: 0.0))

/** Clamps the text now and on every later change; the latest bounds win and the watcher is added once. */
fun EditText.clampInput(minValue: Double, maxValue: Double) {
    // A tag already present means the watcher exists, so this call only replaces the bounds it
    // reads.
    val hadWatcher = getTag(R.id.tag_clamp_input) != null
    setTag(R.id.tag_clamp_input, minValue to maxValue)
    val clamp = {
        val (min, max) = getTag(R.id.tag_clamp_input) as Pair<*, *>
        val raw = text?.toString().orEmpty()
        if (raw.isNotBlank()) {
            // Blank text is left alone so the field can be cleared.
            val value = raw.toDoubleOrZero()
            val clamped = value.coerceIn(min as Double, max as Double)
            // Text is rewritten only when out of range. With bounds 0 to 100, "150" becomes 100 in
            // plain form; the watcher fired by that setText then finds it in range and stops.
            if (clamped != value) {
                setText(clamped.toPlainString())
                // Keeps the cursor at the end of the new text.
                setSelection(text.length)
            }
        }
    }
    clamp()
    if (!hadWatcher) doAfterTextChanged { clamp() }
}

private fun EditText.doOnFocusGained(action: () -> Unit) {
    // The earlier listener is chained, not replaced, so these helpers can stack on one input.
    val previous = onFocusChangeListener
    setOnFocusChangeListener { v, hasFocus ->
        previous?.onFocusChange(v, hasFocus)
        // Posted so the action runs after the focus change has been handled.
        if (hasFocus) post { action() }
    }
}

/** On focus, a zero value is selected so that typing replaces it. */
fun EditText.selectAllIfZero() = doOnFocusGained {
    val raw = text?.toString().orEmpty()
    if (raw.isNotBlank() && raw.toDoubleOrZero() == 0.0) selectAll()
}

fun EditText.selectAllOnFirstFocus() {
    // Captured by the listener, so only the first focus gained after this call selects all.
    var first = true
    doOnFocusGained { if (first) { first = false; selectAll() } }
}

fun TextInputLayout.markRequired() {
    val current = hint?.toString().orEmpty()
    // Repeated calls add only one star; a null hint becomes " *".
    if (!current.endsWith(" *")) hint = "$current *"
}

fun RecyclerView.scrollToPositionTopOf(position: Int) {
    // Out-of-range positions, or no adapter, do nothing; other layout managers fall back to a
    // plain scroll.
    if (position < 0 || position >= (adapter?.itemCount ?: 0)) return
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
}

fun RecyclerView.smoothScrollToPositionTopOf(position: Int) {
    val manager = layoutManager ?: return
    if (position < 0 || position >= (adapter?.itemCount ?: 0)) return
    // Snapping to start puts the item at the top instead of the nearest edge.
    manager.startSmoothScroll(object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference() = SNAP_TO_START
        override fun getHorizontalSnapPreference() = SNAP_TO_START
    }.apply { targetPosition = position })
}

/** Shows an invoice status's tag: its label on its colours. */
fun TextView.showStatusTag(status: String) {
    val tag = InvoiceStatusManager.StatusTag.get(status)
    setText(tag.tagStringRes)
    setBackgroundColor(ContextCompat.getColor(context, tag.backgroundColorRes))
    setTextColor(ContextCompat.getColor(context, tag.foregroundColorRes))
}
