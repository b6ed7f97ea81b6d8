package ir.tordarex.tsp.domain.invoice

import android.widget.Toast
import androidx.fragment.app.Fragment
import ir.tordarex.data.model.domain.TspBodyItem
import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.data.model.domain.TspItemError
import ir.tordarex.data.utlis.onlinechecker.OnlineChecker
import ir.tordarex.intagrate.enums.InsType
import ir.tordarex.tsp.R
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.ui.components.invoiceform.cart.CartItemErrorsDialogFragment
import ir.tordarex.tsp.ui.components.invoiceform.cart.InvoiceErrorsListAdapter

/** Computation and validation of an invoice, done on the device. */
object InvoiceSubmitUseCase {

    /** Item fields that may not change: none for a new invoice; an earlier invoice's item keeps its stuff id. */
    fun getExcludedFields(ins: InsType): List<String> = if (ins == InsType.MAIN) emptyList() else listOf("sstid")

    fun shouldSetBuyerName(hei: TspHeaderItem): Boolean = hei.buyerName != null || !hei.fields["tob"].isNullOrEmpty()

    /**
     * Recomputes the header totals, puts each item's errors on the item (the cart row's error list shows them),
     * checks the header, and runs [onSuccess] only when everything is valid.
     */
    fun callComputationAndValidation(
        fragment: Fragment,
        viewModel: InvoiceFormViewModel,
        onlineChecker: OnlineChecker,
        showErrorMessages: Boolean,
        showValidationError: Boolean,
        onSuccess: () -> Unit,
    ) {
        val context = fragment.requireContext()
        val items = viewModel.cartBeiListStateFlow.value.filter { it.isInCart }
        items.forEach { stuff ->
            val bei = stuff.favoriteStuffEntity.refStuff!!
            val errors = validateItem(bei).map { TspItemError(context.getString(it)) }
            viewModel.updateBei(stuff.copy(favoriteStuffEntity = stuff.favoriteStuffEntity.copy(refStuff = bei.copy(errors = errors))))
        }
        val messages = viewModel.cartBeiListStateFlow.value.flatMap { it.favoriteStuffEntity.refStuff?.errors.orEmpty() }
            .mapNotNull { it.errorMessage } +
            (if (items.isEmpty() || viewModel.cartHeiStateFlow.value.tbillOrZero <= 0.0) listOf(context.getString(R.string.error_cart_empty)) else emptyList())
        if (messages.isEmpty()) {
            onSuccess()
            return
        }
        if (showValidationError) Toast.makeText(context, messages.first(), Toast.LENGTH_LONG).show()
        if (showErrorMessages) CartItemErrorsDialogFragment(
            messages.map { InvoiceErrorsListAdapter.ErrorListItem(it, InvoiceErrorsListAdapter.ErrorType.ERROR) }
        ).show(fragment.childFragmentManager, "INVOICE_ERRORS_DIALOG")
    }

    private fun validateItem(bei: TspBodyItem): List<Int> = listOfNotNull(
        R.string.error_am_not_positive.takeIf { bei.amOrZero <= 0.0 },
        R.string.error_fee_not_positive.takeIf { (bei.fee ?: 0.0) <= 0.0 },
        R.string.error_vra_out_of_range.takeIf { (bei.vra ?: 0.0) !in 0.0..100.0 },
        R.string.error_dis_too_much.takeIf { GoldUseCase.calculateTotalValues(bei).first < 0.0 },
    )
}
