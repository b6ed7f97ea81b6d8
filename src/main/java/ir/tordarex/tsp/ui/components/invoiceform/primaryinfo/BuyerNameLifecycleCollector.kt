/*
 * Collects buyer names only while the lifecycle owner is at least STARTED, stopping below that
 * state and starting again on each return.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ir.tordarex.data.model.domain.TspHeaderItem
import kotlinx.coroutines.flow.Flow

internal suspend fun GoldPrimaryInfoFragment.collectBuyerNameAtStarted(lifecycleOwner : LifecycleOwner , buyerName: Flow<TspHeaderItem>){
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectBuyerName(buyerName)
    }
}
