/*
 * Checks one text field against an optional required rule and shows or clears the matching
 * message.
 */
package ir.tordarex.formvalidator

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** A validated input; its error shows on the enclosing TextInputLayout, else on the EditText. */
class FormElement(val editText: EditText, val name: String) {
    private var requiredMessage: String? = null

    fun makeRequired(message: String): FormElement = apply { requiredMessage = message }

    fun validate(showError: Boolean = true): Boolean {
        // Without makeRequired nothing ever fails; text made only of whitespace counts as empty.
        val error = requiredMessage?.takeIf { editText.text.isNullOrBlank() }
        if (showError) {
            // Uses the nearest TextInputLayout ancestor, however deep it sits.
            val layout = generateSequence(editText.parent) { it.parent }
                .firstOrNull { it is TextInputLayout } as TextInputLayout?
            if (layout != null) {
                layout.error = error
                // Turning the error off when there is none removes the space its line took.
                if (error == null) layout.isErrorEnabled = false
            } else {
                editText.error = error
            }
        }
        // The result does not depend on showError, so a form can check silently.
        return error == null
    }
}
