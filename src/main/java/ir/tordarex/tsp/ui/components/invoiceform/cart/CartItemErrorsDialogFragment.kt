/*
 * An alert dialog that lists errors in a RecyclerView, with an OK button that only closes it. The
 * list travels as a serializable ArrayList in the fragment's arguments.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ir.tordarex.tsp.R

/** Lists an item's (or an invoice's) errors, kept in its arguments so that a recreated dialog has them. */
class CartItemErrorsDialogFragment() : DialogFragment() {

    constructor(errors: List<InvoiceErrorsListAdapter.ErrorListItem>) : this() {
        // Copied into an ArrayList so that bundleOf stores it as Serializable; its items must also
        // be serializable when the state is saved.
        arguments = bundleOf(ERRORS to ArrayList(errors))
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val errors get() = requireArguments().getSerializable(ERRORS) as List<InvoiceErrorsListAdapter.ErrorListItem>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext(), R.style.TSP_Dialog_CustomAlertDialogTheme)
            .setTitle(R.string.error_msg)
            .setView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = InvoiceErrorsListAdapter(errors)
            })
            .setPositiveButton(android.R.string.ok, null)
            .create()

    private companion object {
        const val ERRORS = "errors"
    }
}
