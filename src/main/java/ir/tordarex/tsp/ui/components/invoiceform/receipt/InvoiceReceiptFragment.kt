/*
 * Shows the invoice the form saved: its status tag and text, item count, totals and settlement
 * method title, read once when the view is created. Both the home button and system back pop the
 * activity's back stack. If no invoice was saved, the labels keep their layout text, but both ways
 * of leaving still work.
 */
package ir.tordarex.tsp.ui.components.invoiceform.receipt

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.FragmentInvoiceReceiptBinding
import ir.tordarex.tsp.di.ui.InvoiceReceiptFragmentInterface
import ir.tordarex.tsp.domain.invoice.InvoiceStatusManager
import ir.tordarex.tsp.ui.base.TspFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.utils.formatRials
import ir.tordarex.tsp.utils.showStatusTag

/** The saved invoice's totals and status; leaving it goes back home. */
class InvoiceReceiptFragment :
    TspFragment<FragmentInvoiceReceiptBinding>(FragmentInvoiceReceiptBinding::inflate), InvoiceReceiptFragmentInterface {

    private val viewModel: InvoiceFormViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBackToHome.setOnClickListener { leaveForm() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = leaveForm()
        })

        val invoice = viewModel.savedInvoice ?: return
        val context = requireContext()
        // The stored setm code is turned into its option title. If the form, field or option is
        // missing, the raw code is shown, or nothing when setm is null.
        val setmTitle = viewModel.formStateFlow.value?.primaryInfo?.fields?.get("setm")?.options
            ?.find { it.value == invoice.setm }?.title ?: invoice.setm.orEmpty()
        binding.apply {
            textViewStatusTag.showStatusTag(invoice.status)
            textViewStatus.text = getString(R.string.receipt_status, getString(InvoiceStatusManager.invoiceStatusStringRes(invoice.status)))
            textViewItemCount.text = getString(R.string.receipt_item_count, invoice.itemCount)
            textViewTotalBill.text = getString(R.string.receipt_total_bill, invoice.tbill.formatRials(context))
            textViewDiscount.text = getString(R.string.receipt_discount, invoice.tdis.formatRials(context))
            textViewTax.text = getString(R.string.receipt_tax, invoice.tvam.formatRials(context))
            textViewSettlementMethod.text = getString(R.string.receipt_settlement_method, setmTitle)
        }
    }

    private fun leaveForm() {
        // This pops the latest transaction of the activity's own fragment manager, not of this
        // fragment's parents.
        requireActivity().supportFragmentManager.popBackStack()
    }
}
