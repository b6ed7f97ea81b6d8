/*
 * A dialog that edits the buyer's name and phone together with the schema's buyerInfo fields,
 * prefilled from the header. The schema fields are bound to a map made for this dialog. Confirm
 * validates the schema fields and the required name together, then passes the trimmed name, the
 * phone (null when blank) and that map to onConfirm, and closes.
 */
package ir.tordarex.tsp.ui.components.invoiceform.buyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ir.tordarex.data.forminator.model.Forminator
import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.formvalidator.FormElement
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.DialogBuyerInfoFormBinding
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.ui.generic.forminator.ForminatorLayout
import ir.tordarex.tsp.ui.generic.forminator.generateLayout
import ir.tordarex.tsp.ui.generic.forminator.toNativeStage
import ir.tordarex.tsp.utils.markRequired

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The buyer's name and phone and the schema's buyer fields, filled from [hei]. Confirm hands back
 * only the buyer fields' values, so the header's other fields are left as they are.
 */
class BuyerInfoFormDialogFragment(
    private val forminator: Forminator,
    viewModel: InvoiceFormViewModel,
    private val hei: TspHeaderItem,
    private val onConfirm: (buyerName: String?, buyerPhone: String?, inputStateMap: Map<String, MutableStateFlow<String>>) -> Unit,
) : DialogFragment() {

    private var _binding: DialogBuyerInfoFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span, the !! throws.
     */
    private val binding
        get() = _binding!!

    private lateinit var forminatorLayout: ForminatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TSP_Dialog_Large)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBuyerInfoFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutTopbar.textViewTitle.setText(R.string.buyer_info)
        binding.layoutTopbar.buttonCloseDialog.setOnClickListener { dismiss() }

        // Validation is on and no key is excluded, so every buyerInfo field is shown and checked.
        forminatorLayout = forminator.buyerInfo.toNativeStage().generateLayout(
            requireContext(),
            childFragmentManager,
            withValidation = true,
            excludedKeys = emptyList(),
        )
        // A map of its own, so that closing without confirming leaves no edits behind.
        forminatorLayout.bindStateFlowMap(
            forminator.buyerInfo.fields.keys.associateWithTo(LinkedHashMap()) { MutableStateFlow(hei.fields[it].orEmpty()) },
        )
        binding.layoutForminator.addView(forminatorLayout)

        // Null header values leave the fields empty.
        binding.editTextBuyerName.setText(hei.buyerName)
        binding.editTextBuyerPhone.setText(hei.buyerPhone)
        binding.textInputLayoutBuyerName.markRequired()
        // The name joins the layout's validate(), so one call checks it along with the schema
        // fields.
        forminatorLayout.addValidatorElement(
            FormElement(binding.editTextBuyerName, "buyer_name").makeRequired(getString(R.string.buyer_enter_name)),
        )

        binding.buttonConfirm.setOnClickListener {
            // An invalid form leaves the dialog open and sends nothing.
            if (!forminatorLayout.validate()) return@setOnClickListener
            onConfirm(
                binding.editTextBuyerName.text.toString().trim(),
                binding.editTextBuyerPhone.text.toString().trim().ifEmpty { null },
                forminatorLayout.stateFlowMap,
            )
            // Dismissed only after onConfirm has run.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed views are not kept while the fragment lives on.
        _binding = null
    }
}
