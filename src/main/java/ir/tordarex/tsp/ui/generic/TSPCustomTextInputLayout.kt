/*
 * A TextInputLayout subclass whose three constructors pass straight to the parent;
 * ForminatorLayout wraps each input it creates in one.
 */
package ir.tordarex.tsp.ui.generic

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class TSPCustomTextInputLayout : TextInputLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
