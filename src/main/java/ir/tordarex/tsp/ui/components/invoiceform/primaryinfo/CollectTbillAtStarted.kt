/*
 * Keeps the tbill text view in step with the header flow while the owner is at least STARTED,
 * showing each header's tbill value formatted as rials.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.tsp.databinding.FragmentGoldPrimaryInfoBinding
import ir.tordarex.tsp.utils.formatRials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GoldPrimaryInfoFragment.collectTbillAtStarted(
    owner: LifecycleOwner,
    flow: Flow<TspHeaderItem>,
    binding: FragmentGoldPrimaryInfoBinding,
) {
    // repeatOnLifecycle suspends the caller until the owner is destroyed; it cancels collection
    // below STARTED and relaunches it on return, so a stopped screen receives no text updates.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels unfinished work for an older value when a newer one arrives.
        flow.collectLatest { hei ->
            binding.textViewTbill.text = hei.tbill.formatRials(requireContext())
        }
    }
}
