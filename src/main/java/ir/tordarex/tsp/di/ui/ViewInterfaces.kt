/*
 * Contract interfaces for the invoice-form screens. Two of them expose the shared
 * InvoiceFormViewModel, and the summary dialog receives one through setViewModel and is shown with
 * a FragmentManager and an optional tag.
 */
package ir.tordarex.tsp.di.ui

import androidx.fragment.app.FragmentManager
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel

/** The screens that the DI modules provide; each is implemented by a fragment. */
interface HomeFragmentInterface

interface DraftedInvoicesContainerFragmentInterface

interface CartListFragmentInterface {
    val invoiceSubmitViewModel: InvoiceFormViewModel
}

interface PrimaryInfoFragmentInterface {
    val invoiceSubmitViewModel: InvoiceFormViewModel
}

interface PaymentFragmentInterface

interface InvoiceReceiptFragmentInterface

interface InvoiceSummaryDialogInterface {
    fun setViewModel(viewModel: InvoiceFormViewModel)
    fun show(manager: FragmentManager, tag: String?)
}
