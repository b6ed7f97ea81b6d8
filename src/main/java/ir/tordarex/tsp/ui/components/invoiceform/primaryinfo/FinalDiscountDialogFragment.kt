/*
 * Lets the user pick or type the bill amount after a final discount, and hands the accepted amount
 * to applyFinalDiscountCallback. The three lowest candidates fill a selectable list. Picking one
 * writes its amount into the amount field, whose text watcher recomputes the shown discount and,
 * for typed input only, clears the list selection. The apply button rejects amounts below half the
 * total bill; otherwise it reports the amount and dismisses.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import ir.tordarex.commons.utils.extensions.primitives.toDoubleOrZero
import ir.tordarex.commons.utils.extensions.primitives.toPlainString
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.DialogFinalDiscountBinding
import ir.tordarex.tsp.utils.clampInput
import ir.tordarex.tsp.utils.formatRials

class FinalDiscountDialogFragment(
    private val tbill: Double, discountBillCandidates: List<Double>,
    private val applyFinalDiscountCallback: (newTbill: Double) -> Unit
) : DialogFragment() {

    /**
     * Sorting ascending and keeping three leaves the lowest bills, which are the largest
     * discounts; for example, 990, 800, 950, 900 become 800, 900, 950.
     */
    private var recyclerItems =
        discountBillCandidates.sorted().take(3)
            .map { AdapterDiscountCandidates.Item(discountCandidate = it) }

    private var _binding: DialogFinalDiscountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.TSP_Dialog_Large
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFinalDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared while a candidate fills the amount field, so the selection is kept
        var isUserInput = false
        // The flag ends true after every fill, so later edits in the field count as typing.
        val adapterDiscountCandidates =
            AdapterDiscountCandidates(tbill) {
                isUserInput = false
                binding.editTextAmount.setText(it.discountCandidate.toPlainString())
                isUserInput = true
            }
        binding.recyclerDiscountCandidates.apply {
            this.adapter = adapterDiscountCandidates
            layoutManager = StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL
            )
        }
        adapterDiscountCandidates.submitList(recyclerItems)

        binding.layoutTopbar.textViewTitle.setText(R.string.apply_final_discount)
        binding.layoutTopbar.buttonCloseDialog.setOnClickListener {
            dismiss()
        }

        binding.textViewTotalBill.text =
            getString(
                R.string.total_bill_colon_value,
                tbill.formatRials(requireContext())
            )

        binding.editTextAmount.doOnTextChanged { _, _, _, _ ->
            val desiredTbill = binding.editTextAmount.textWithoutCommas.toDoubleOrZero()
            // An amount above the total skips the discount label update and hands the field to
            // clampInput with the range 0 to tbill.
            if (desiredTbill > tbill) {
                binding.editTextAmount.clampInput(
                    minValue = 0.0,
                    maxValue = tbill
                )
            } else {
                binding.textViewDiscountAmount.text =
                    (tbill - desiredTbill).formatRials(requireContext())
                if (isUserInput)
                    adapterDiscountCandidates.unselect()
            }
        }

        // Runs after the watcher is attached, so filling in the lowest candidate also updates the
        // discount label. On an empty candidate list it does nothing.
        adapterDiscountCandidates.setSelected(0)

        binding.buttonApplyFinalDiscount.setOnClickListener {
            val newTbill = binding.editTextAmount.textWithoutCommas.toDoubleOrZero()
            // For example, with tbill 1,000,000 the minimum accepted amount is 500,000, so
            // entering 400,000 shows the error and keeps the dialog open.
            if (newTbill < tbill * 0.5) {
                binding.editTextLayoutDesiredAmount.setError(getString(R.string.discount_is_too_much))
                return@setOnClickListener
            }
            binding.editTextLayoutDesiredAmount.setError(null)
            applyFinalDiscountCallback(newTbill)
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; the binding getter throws after
        // this.
        _binding = null
    }

    companion object {
        const val TAG = "FINAL_DISCOUNT_DIALOG"
    }

}
