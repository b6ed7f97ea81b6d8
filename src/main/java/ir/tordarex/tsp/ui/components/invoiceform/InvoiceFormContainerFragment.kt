/*
 * Runs the invoice form as four steps held in a nested host fragment, and takes the step index
 * from that host's back-stack size. Next sends a press for the current step to the view model.
 * Once a step is reported valid, the navigation flow brings its destination back, and goNext
 * replaces the step and pushes a back-stack entry. The back-stack listener then clears the
 * double-press guard and refreshes the title and the Next button. Scanned codes go to the view
 * model, and its messages appear as toasts.
 */
package ir.tordarex.tsp.ui.components.invoiceform

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import ir.tordarex.tsp.MainActivity
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.FragmentInvoiceFormContainerBinding
import ir.tordarex.tsp.di.ui.FragmentViewsModule
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitDestinations
import ir.tordarex.tsp.ui.base.TspFragment
import ir.tordarex.tsp.ui.components.favorites.FavoritesFragment
import ir.tordarex.tsp.ui.components.settings.SettingsFragment
import ir.tordarex.tsp.utils.BarcodeInputWatcher
import ir.tordarex.tsp.utils.collectAtStarted

/** The invoice form: owns [InvoiceFormViewModel] and shows the steps, one at a time, in a host fragment's back stack. */
class InvoiceFormContainerFragment :
    TspFragment<FragmentInvoiceFormContainerBinding>(FragmentInvoiceFormContainerBinding::inflate) {

    private val viewModel: InvoiceFormViewModel by viewModels()
    private var barcodeWatcher: BarcodeInputWatcher? = null
    /** A step change committed but not yet executed, so a double press moves only one step. */
    private var navigating = false

    /**
     * Each entry is invoked on every use and its result cast to Fragment. The order must match
     * titles and InvoiceSubmitDestinations, because all three are indexed by the same step number.
     */
    private val steps = listOf(
        FragmentViewsModule::cartListFragment, FragmentViewsModule::primaryInfoFragment,
        FragmentViewsModule::paymentFragment, FragmentViewsModule::invoiceReceiptFragment,
    )
    private val titles = listOf(R.string.form_step_cart, R.string.form_step_primary_info, R.string.form_step_payment, R.string.form_step_receipt)

    /**
     * Valid only once the host exists, which onViewCreated ensures; before that, the !! throws.
     */
    private val stepManager: FragmentManager get() = childFragmentManager.findFragmentByTag(HOST_TAG)!!.childFragmentManager
    /**
     * The first step is added without a back-stack entry, so step 0 has a count of 0 and each
     * goNext adds one. For example, on the payment step the count is 2.
     */
    private val currentStep: Int get() = stepManager.backStackEntryCount
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        navigating = false
        showCurrentStep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a recreated view the host and its steps already exist, so they are added only the
        // first time.
        if (childFragmentManager.findFragmentByTag(HOST_TAG) == null) {
            // commitNow is used because the next line looks the host up by its tag and would not
            // find it after a plain commit.
            childFragmentManager.commitNow { add(R.id.layout_step_host, InvoiceFormStepHostFragment(), HOST_TAG) }
            stepManager.commit { add(R.id.layout_step_container, steps[0]() as Fragment) }
        }
        // Reset with each new view, so a guard left set by the previous view cannot block Next.
        navigating = false
        stepManager.addOnBackStackChangedListener(backStackListener)
        showCurrentStep()
        viewModel.loadCart()
        barcodeWatcher = BarcodeInputWatcher(binding.root, viewModel::onCodeScanned)

        // The step does not move here. The press goes to that step's channel, and only a later
        // valid result moves the form.
        binding.buttonNext.setOnClickListener { viewModel.sendNextPressed(InvoiceSubmitDestinations.entries[currentStep]) }
        viewModel.cartLoadingMessage.collectAtStarted(viewLifecycleOwner) { message ->
            binding.textViewLoadingMessage.text = message
            binding.textViewLoadingMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        }
        viewModel.navigationChannel.collectAtStarted(viewLifecycleOwner) { destination ->
            if (destination.ordinal == currentStep) goNext()
        }
        viewModel.messageChannel.collectAtStarted(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeWatcher?.requestFocus()
    }

    override fun onDestroyView() {
        childFragmentManager.findFragmentByTag(HOST_TAG)?.childFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        barcodeWatcher = null
        super.onDestroyView()
    }

    private fun showCurrentStep() {
        // Clamped so that a back-stack count above the last index still shows the receipt's title.
        val step = currentStep.coerceAtMost(steps.lastIndex)
        binding.textViewStepTitle.setText(titles[step])
        binding.buttonNext.visibility = if (step == steps.lastIndex) View.GONE else View.VISIBLE
    }

    /** Shows the next step; nothing after the last one. */
    fun goNext() {
        val next = currentStep + 1
        // Example: on the receipt step, next is 4, which is above lastIndex 3, so nothing happens.
        if (navigating || next > steps.lastIndex) return
        navigating = true
        stepManager.commit {
            replace(R.id.layout_step_container, steps[next]() as Fragment)
            addToBackStack(null)
        }
    }

    /** One step back; from the first step it leaves the form. */
    fun navigateUp() {
        // On the first step the host's back stack is empty, so the whole form is popped off the
        // activity's back stack.
        if (currentStep > 0) stepManager.popBackStack() else requireActivity().supportFragmentManager.popBackStack()
    }

    fun navigateToSettingsFragment() = (requireActivity() as MainActivity).open(SettingsFragment())

    fun navigateToFavoritesFragment() = (requireActivity() as MainActivity).open(FavoritesFragment())

    private companion object {
        const val HOST_TAG = "INVOICE_FORM_STEP_HOST"
    }
}
