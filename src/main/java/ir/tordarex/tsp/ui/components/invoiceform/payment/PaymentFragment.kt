/*
 * Lets the user pick a settlement method from the form's setm options. When Next is signalled for
 * the PAYMENT step, it writes the choice into the header, runs computation and validation, saves
 * the invoice and moves on. The view model and the navigating container are both taken from the
 * grandparent, so this fragment must sit two levels below InvoiceFormContainerFragment.
 */
package ir.tordarex.tsp.ui.components.invoiceform.payment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import ir.tordarex.data.utlis.onlinechecker.OnlineChecker
import ir.tordarex.tsp.databinding.FragmentPaymentBinding
import ir.tordarex.tsp.di.ui.PaymentFragmentInterface
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitDestinations
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitUseCase
import ir.tordarex.tsp.ui.base.TspFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormContainerFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.utils.collectAtStarted
import ir.tordarex.tsp.utils.formatRials
import kotlinx.coroutines.flow.MutableStateFlow

/** The payment step: the settlement method `setm` is chosen here; Next saves the invoice and shows the receipt. */
class PaymentFragment : TspFragment<FragmentPaymentBinding>(FragmentPaymentBinding::inflate), PaymentFragmentInterface {

    private val viewModel: InvoiceFormViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    private val container get() = requireParentFragment().requireParentFragment() as InvoiceFormContainerFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cartHeiStateFlow.collectAtStarted(viewLifecycleOwner) { hei ->
            binding.textViewTotalBill.text = hei.tbill.formatRials(requireContext())
        }
        // The current value is read once before the buttons are built, so a header that already
        // holds a setm pre-checks its option. With no form or no options the group stays empty.
        val current = viewModel.cartHeiStateFlow.value.fields["setm"]
        viewModel.formStateFlow.value?.primaryInfo?.fields?.get("setm")?.options.orEmpty().forEach { option ->
            val button = RadioButton(requireContext()).apply { id = View.generateViewId(); text = option.title; tag = option.value }
            binding.radioGroupSettlementMethod.addView(button)
            if (option.value == current) binding.radioGroupSettlementMethod.check(button.id)
        }
        binding.radioGroupSettlementMethod.setOnCheckedChangeListener { _, _ -> binding.textViewSettlementMethodError.visibility = View.GONE }

        viewModel.nextPressedChannelsReceiver[InvoiceSubmitDestinations.PAYMENT]?.collectAtStarted(viewLifecycleOwner) {
            val checked = binding.radioGroupSettlementMethod.checkedRadioButtonId
            // With nothing checked, checkedRadioButtonId is -1 and no view is found, so setm is
            // null. The error then shows and nothing is written.
            val setm = binding.radioGroupSettlementMethod.findViewById<RadioButton?>(checked)?.tag as String?
            if (setm == null) {
                binding.textViewSettlementMethodError.visibility = View.VISIBLE
                return@collectAtStarted
            }
            viewModel.updateHeiFromForminator(mapOf("setm" to MutableStateFlow(setm)))
            InvoiceSubmitUseCase.callComputationAndValidation(
                this@PaymentFragment, viewModel, OnlineChecker(requireContext()), showErrorMessages = true, showValidationError = true,
            ) {
                // The null check means a second Next, for example after coming back to this step,
                // does not save the invoice again.
                if (viewModel.savedInvoice == null) viewModel.saveInvoice()
                container.goNext()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = container.navigateUp()
        })
    }
}
