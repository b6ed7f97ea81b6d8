/*
 * Home screen with two buttons, each opening a new screen through MainActivity: a fresh invoice
 * form, or whatever the injected provider returns for drafted invoices. The class is abstract, and
 * the provider is filled by injection when the fragment attaches.
 */
package ir.tordarex.tsp.ui.components.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ir.tordarex.tsp.MainActivity
import ir.tordarex.tsp.databinding.FragmentHomeBinding
import ir.tordarex.tsp.di.ui.DraftedInvoicesContainerFragmentInterface
import ir.tordarex.tsp.di.ui.HomeFragmentInterface
import ir.tordarex.tsp.ui.base.TspFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormContainerFragment
import javax.inject.Inject
import javax.inject.Provider

/** The home screen: starts a new invoice or opens the drafted invoices. */
abstract class HomeFragment : TspFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), HomeFragmentInterface {

    /**
     * get() is called on each press and its result cast to Fragment, so whatever it provides must
     * be a Fragment.
     */
    @Inject
    lateinit var draftedInvoicesProvider: Provider<DraftedInvoicesContainerFragmentInterface>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers cast the activity to MainActivity, so this screen works only when hosted
        // there.
        binding.buttonNewInvoice.setOnClickListener { (requireActivity() as MainActivity).open(InvoiceFormContainerFragment()) }
        binding.buttonDraftedInvoices.setOnClickListener {
            (requireActivity() as MainActivity).open(draftedInvoicesProvider.get() as Fragment)
        }
    }
}
