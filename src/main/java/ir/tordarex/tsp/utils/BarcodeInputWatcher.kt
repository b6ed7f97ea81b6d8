/*
 * Turns key events on one view into whole codes. Each printable key-down is buffered; Enter or
 * numpad Enter trims the buffer, clears it and passes any non-empty result to the callback.
 */
package ir.tordarex.tsp.utils

import android.view.KeyEvent
import android.view.View

/**
 * Collects the keys that a scanner types into [target] and hands the code on at Enter.
 */
class BarcodeInputWatcher(private val target: View, private val onCodeScanned: (String) -> Unit) {
    private val buffer = StringBuilder()

    init {
        // Without focus, even in touch mode, the target would get no key events.
        target.isFocusable = true
        target.isFocusableInTouchMode = true
        target.setOnKeyListener { _, keyCode, event -> onKey(keyCode, event) }
    }

    fun requestFocus(): Boolean = target.requestFocus()

    fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down counts, so each key is buffered once.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            val code = buffer.toString().trim()
            buffer.clear()
            // Enter with an empty or all-space buffer is not consumed, so other handlers still get
            // it.
            if (code.isEmpty()) return false
            onCodeScanned(code)
            return true
        }
        val char = event.unicodeChar
        // Keys with no character (unicodeChar 0) and control characters pass on unbuffered.
        if (char == 0 || Character.isISOControl(char)) return false
        buffer.appendCodePoint(char)
        return true
    }
}
