/*
 * Shows live totals from the shared invoice form view model. The item count comes from the cart
 * list, and the bill, discount and tax come from the header, all redrawn whenever either flow
 * emits. The caller must pass the view model with setViewModel before showing the dialog, because
 * it does not look one up itself. The binding exists only between onCreateView and onDestroyView.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.DialogInvoiceSummaryBinding
import ir.tordarex.tsp.di.ui.InvoiceSummaryDialogInterface
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.utils.collectAtStarted
import ir.tordarex.tsp.utils.formatRials

/** The invoice's current totals: items in the cart, total bill, discount and tax. */
class InvoiceSummaryDialogFragment : DialogFragment(), InvoiceSummaryDialogInterface {

    private lateinit var viewModel: InvoiceFormViewModel

    private var _binding: DialogInvoiceSummaryBinding? = null
    private val binding
        get() = _binding!!

    override fun setViewModel(viewModel: InvoiceFormViewModel) {
        this.viewModel = viewModel
    }

    /** The same instance is shown on every tap: a second show while it is up is ignored. */
    override fun show(manager: FragmentManager, tag: String?) {
        // showNow adds the dialog synchronously, so isAdded is already true for a tap that comes
        // right after.
        if (!isAdded) showNow(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TSP_Dialog_Large)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogInvoiceSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutTopbar.textViewTitle.setText(R.string.invoice_summary)
        binding.layoutTopbar.buttonCloseDialog.setOnClickListener { dismiss() }
        // Recreated by the system, it has no view model; the totals can be opened again.
        if (!::viewModel.isInitialized) return dismiss()

        viewModel.cartBeiListStateFlow.collectAtStarted(viewLifecycleOwner) { list ->
            binding.textViewItemCount.text =
                list.count { it.isInCart }.toString()
        }
        viewModel.cartHeiStateFlow.collectAtStarted(viewLifecycleOwner) { hei ->
            binding.textViewTotalBill.text = hei.tbill.formatRials(requireContext())
            binding.textViewTotalDiscount.text = hei.tdis.formatRials(requireContext())
            binding.textViewTax.text = hei.tvam.formatRials(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not hold the old view. Reading binding after this throws
        // through its !!.
        _binding = null
    }
}
