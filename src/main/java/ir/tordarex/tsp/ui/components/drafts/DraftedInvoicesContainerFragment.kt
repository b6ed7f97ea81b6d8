/*
 * Shows the repository's saved invoices in a vertical list, with an empty-list message when there
 * are none.
 */
package ir.tordarex.tsp.ui.components.drafts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ir.tordarex.tsp.TspApplication
import ir.tordarex.tsp.databinding.FragmentDraftedInvoicesContainerBinding
import ir.tordarex.tsp.di.ui.DraftedInvoicesContainerFragmentInterface
import ir.tordarex.tsp.ui.base.TspFragment

/** The saved invoices, newest first, each with its status tag. */
class DraftedInvoicesContainerFragment :
    TspFragment<FragmentDraftedInvoicesContainerBinding>(FragmentDraftedInvoicesContainerBinding::inflate),
    DraftedInvoicesContainerFragmentInterface {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created; the list is not refreshed while the view exists.
        val invoices = (requireActivity().application as TspApplication).repository.savedInvoices()
        binding.recyclerDraftedInvoices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDraftedInvoices.adapter = DraftedInvoicesAdapter(invoices)
        // The empty-list text is shown only when there are no invoices, and the RecyclerView stays
        // visible either way.
        binding.textViewEmptyList.isVisible = invoices.isEmpty()
    }
}
