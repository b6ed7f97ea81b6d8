package ir.tordarex.tsp.ui.generic

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** A number field that shows thousands separators while typing; decimals are kept as typed. */
open class TSPCommaSeparatedEditText : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val textWithoutCommas: String get() = text?.toString().orEmpty().replace(",", "")

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val current = s.toString()
                val formatted = withSeparators(current.replace(",", ""))
                if (formatted == current) return
                // Digits (and the point) before the cursor stay before it after formatting.
                val kept = current.take(selectionEnd.coerceIn(0, current.length)).count { it != ',' }
                var cursor = 0
                var seen = 0
                while (cursor < formatted.length && seen < kept) {
                    if (formatted[cursor] != ',') seen++
                    cursor++
                }
                // setText, not s.replace: the numeric key listener would filter the commas out.
                setText(formatted)
                // Another watcher may have changed the text meanwhile.
                if (text.toString() == formatted) setSelection(cursor)
            }
        })
    }

    private fun withSeparators(plain: String): String {
        val sign = if (plain.startsWith("-")) "-" else ""
        val body = plain.removePrefix("-")
        val point = body.indexOf('.')
        val whole = if (point >= 0) body.substring(0, point) else body
        val fraction = if (point >= 0) body.substring(point) else ""
        return sign + whole.reversed().chunked(3).joinToString(",").reversed() + fraction
    }
}
