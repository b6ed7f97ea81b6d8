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
    flow: Flow<*>,
    binding: FragmentGoldPrimaryInfoBinding,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels unfinished work for an older value when a newer one arrives. Each
        // emission must be a TspHeaderItem, or the cast throws.
        flow.collectLatest { tbillLatest ->
            val typedTbill = tbillLatest as TspHeaderItem
            binding.textViewTbill.text = typedTbill.tbill.formatRials(requireContext())
        }
    }
}
