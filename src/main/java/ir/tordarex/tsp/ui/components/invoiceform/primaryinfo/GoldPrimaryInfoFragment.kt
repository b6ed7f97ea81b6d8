/*
 * Builds the primary-info step of a gold invoice from a Forminator form description, adds a buyer
 * picker and a final-discount dialog, and moves to the next step only when the form validates.
 * Invoice header and item state live in an InvoiceFormViewModel owned by the grandparent fragment,
 * so other steps of the form see the same data. PrimaryInfoViewModel holds per-field state for the
 * generated layout, and that state is copied back into the header in onPause. The setup calls run
 * once a non-null form arrives, and setupForminator must come first because the other two read
 * forminatorLayout.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import ir.tordarex.data.forminator.model.Forminator
import ir.tordarex.data.utlis.onlinechecker.OnlineChecker
import ir.tordarex.formvalidator.FormElement
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.FragmentGoldPrimaryInfoBinding
import ir.tordarex.tsp.di.ui.InvoiceSummaryDialogInterface
import ir.tordarex.tsp.di.ui.PrimaryInfoFragmentInterface
import ir.tordarex.tsp.domain.invoice.BuyerUseCase
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitDestinations
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitUseCase
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormContainerFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.ui.components.invoiceform.buyer.BuyerInfoFormDialogFragment
import ir.tordarex.tsp.ui.generic.forminator.ForminatorLayout
import ir.tordarex.tsp.ui.generic.forminator.generateLayout
import ir.tordarex.tsp.ui.generic.forminator.toNativeStage
import ir.tordarex.tsp.utils.collectAtStarted
import ir.tordarex.tsp.utils.doOnceAtStarted
import ir.tordarex.tsp.utils.markRequired
import ir.tordarex.tsp.utils.requireGrandParentFragment

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoldPrimaryInfoFragment :
    Hilt_GoldPrimaryInfoFragment<FragmentGoldPrimaryInfoBinding>(FragmentGoldPrimaryInfoBinding::inflate),
    PrimaryInfoFragmentInterface {

    /**
     * Assigned only in setupForminator. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var forminatorLayout: ForminatorLayout

    @Inject
    lateinit var invoiceSummaryDialogInterface: InvoiceSummaryDialogInterface
    private var isBuyerSelected = false

    @Inject lateinit var onlineChecker: OnlineChecker

    // Shared with the invoice form container, which sits two levels above this fragment
    override val invoiceSubmitViewModel: InvoiceFormViewModel by viewModels(
        ownerProducer = { requireGrandParentFragment() },
    )
    /**
     * Scoped to this fragment, unlike invoiceSubmitViewModel, so its field state goes away with
     * the fragment unless onPause has copied it into the header.
     */
    internal val primaryInfoViewModel: PrimaryInfoViewModel by viewModels()
    internal val destinationEnum = InvoiceSubmitDestinations.PRIMARY_INFO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // filterNotNull skips a null form state. The call order matters because setupBuyerInput
        // and listenForNextPressed both use the layout that setupForminator creates.
        invoiceSubmitViewModel.formStateFlow.filterNotNull().doOnceAtStarted(viewLifecycleOwner) { forminator ->
            setupForminator(forminator)
            setupBuyerInput(forminator)
            listenForNextPressed()
        }


        // The buyer-name and tbill collectors are launched as separate coroutines on the view
        // lifecycle, so they run independently and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectBuyerNameAtStarted(viewLifecycleOwner, invoiceSubmitViewModel.cartHeiStateFlow)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectTbillAtStarted(viewLifecycleOwner, invoiceSubmitViewModel.cartHeiStateFlow, binding)
        }

        binding.apply {

            buttonShowInvoiceSummary.setOnClickListener {

                invoiceSummaryDialogInterface.let {
                    it.setViewModel(invoiceSubmitViewModel)
                    it.show(
                        childFragmentManager,
                        "INVOICE_SUMMARY_DIALOG",
                    )
                }
            }

            // The discount button stays disabled unless tbillOrZero is above 0. For example, a
            // cart whose tbillOrZero is 0 cannot open the discount dialog.
            invoiceSubmitViewModel.cartHeiStateFlow.collectAtStarted(viewLifecycleOwner) { hei ->
                buttonApplyFinalDiscount.isEnabled = hei.tbillOrZero > 0
            }

            binding.buttonApplyFinalDiscount.setOnClickListener {
                // The dialog gets the current total and discount candidates from GoldUseCase,
                // limited by allowedMax 30.0. On confirm, applyTotalDiscount returns updated
                // items, each stored through updateBei. Computation and validation then run with
                // error messages off and validation errors on, and the trailing block shows the
                // snackbar.
                FinalDiscountDialogFragment(
                    invoiceSubmitViewModel.cartHeiStateFlow.value.tbillOrZero,
                    GoldUseCase.discountBillCandidates(
                        invoiceSubmitViewModel.cartHeiStateFlow.value.tbill,
                        allowedMax = 30.0,
                    ),
                ) { totalDiscount ->
                    primaryInfoViewModel.applyTotalDiscount(
                        invoiceSubmitViewModel.cartBeiListStateFlow.value,
                        invoiceSubmitViewModel.cartHeiStateFlow.value.tbill,
                        totalDiscount,
                    ).forEach { invoiceSubmitViewModel.updateBei(it) }

                    InvoiceSubmitUseCase.callComputationAndValidation(
                        this@GoldPrimaryInfoFragment,
                        invoiceSubmitViewModel,
                        onlineChecker,
                        showErrorMessages = false,
                        showValidationError = true,
                    ) {
                        Snackbar.make(binding.root, getString(R.string.final_discount_applied), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }.show(childFragmentManager, FinalDiscountDialogFragment.TAG)
            }
        }

        // Back presses go to the container's navigateUp. The callback is tied to
        // viewLifecycleOwner, so it is removed with the view. The cast throws if the grandparent
        // is not an InvoiceFormContainerFragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireGrandParentFragment() as InvoiceFormContainerFragment).navigateUp()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Copies the field values into the header whenever the fragment pauses, so edits made in
        // this step are kept when the user leaves it.
        invoiceSubmitViewModel.updateHeiFromForminator(primaryInfoViewModel.forminatorStateFlowMap)
    }

    fun setupForminator(forminator: Forminator) {
        // The field keyed "setm" is left out of the generated layout.
        forminatorLayout = forminator.primaryInfo.toNativeStage()
            .generateLayout(
                requireContext(),
                childFragmentManager,
                withValidation = true,
                excludedKeys = listOf("setm"),
            )
        binding.layoutForminator.addView(forminatorLayout)

        // bindState gets a snapshot of the current header and collectState as a callback.
        primaryInfoViewModel.bindState(
            forminator.primaryInfo.toNativeStage(),
            viewLifecycleOwner,
            invoiceSubmitViewModel.cartHeiStateFlow.value,
            this::collectState,
        )
    }

    fun setupBuyerInput(forminator: Forminator) {
        val isBuyerRequired = BuyerUseCase.checkIfBuyerRequired(forminator)
        // When a buyer is required, the buyer field is added to the layout's validators, so
        // validate() in listenForNextPressed fails until the field is filled.
        val buyerElement = FormElement(binding.editTextBuyer, "Buyer_name")
        if (isBuyerRequired) forminatorLayout.addValidatorElement(
            buyerElement.makeRequired(getString(R.string.insert_buyer_info)),
        )
        binding.run {
            editTextBuyer.setOnClickListener {
                // When the dialog confirms, its field map is merged into the header, any error on
                // the buyer field is cleared, and the buyer name and phone are stored.
                BuyerInfoFormDialogFragment(
                    forminator,
                    invoiceSubmitViewModel,
                    invoiceSubmitViewModel.cartHeiStateFlow.value,
                ) { buyerName, buyerPhone, inputStateMap ->
                    invoiceSubmitViewModel.updateHeiFromForminator(inputStateMap)
                    isBuyerSelected = true
                    textInputLayoutBuyer.error = null
                    textInputLayoutBuyer.isErrorEnabled = false
                    invoiceSubmitViewModel.updateBuyerInfo(buyerName, buyerPhone)
                }
                    .show(childFragmentManager, "BUYER_INFO_DIALOG")
            }
            if (isBuyerRequired)textInputLayoutBuyer.markRequired()
        }
    }

    private fun collectState() {
        // Each header update is forwarded to primaryInfoViewModel. Each list flow, keyed by
        // included form id, refreshes the matching list input in the layout.
        invoiceSubmitViewModel.cartHeiStateFlow.collectAtStarted(viewLifecycleOwner) { hei ->
            primaryInfoViewModel.updateFromHei(hei)
        }

        primaryInfoViewModel.forminatorListsStateFlowMap.forEach { (includedFormId, stateFlow) ->
            stateFlow.collectAtStarted(viewLifecycleOwner) { list ->
                forminatorLayout.updateListInput(includedFormId, list)
            }
        }
    }

    fun listenForNextPressed() {
        // The channel is looked up by PRIMARY_INFO. If none is registered, nothing is collected
        // and this step never advances. Each next press calls navigateNext only when validation
        // passes.
        val nextPressedChannel =
            invoiceSubmitViewModel.nextPressedChannelsReceiver[destinationEnum]
        nextPressedChannel?.collectAtStarted(viewLifecycleOwner) {
            if (forminatorLayout.validate()) invoiceSubmitViewModel.navigateNext(destinationEnum)
        }
    }
}
