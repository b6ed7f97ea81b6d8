/*
 * Collects a keyed item-list flow only while the lifecycle owner is at least STARTED, stopping
 * below that state and starting again on return.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun GoldPrimaryInfoFragment.collectItemListAtStarted(
    lifecycleOwner: LifecycleOwner,
    key: String,
    itemFlow: Flow<List<Any?>>
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectItemList(key, itemFlow)
    }
}
