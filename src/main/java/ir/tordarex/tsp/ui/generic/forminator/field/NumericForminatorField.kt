/*
 * Adds nothing to TSPCommaSeparatedEditText: its three constructors pass straight to it, and being
 * open it can be extended. ForminatorLayout creates it for NUMERIC fields.
 */
package ir.tordarex.tsp.ui.generic.forminator.field

import android.content.Context
import android.util.AttributeSet
import ir.tordarex.tsp.ui.generic.TSPCommaSeparatedEditText

/** The input of a NUMERIC forminator field. */
open class NumericForminatorField : TSPCommaSeparatedEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
