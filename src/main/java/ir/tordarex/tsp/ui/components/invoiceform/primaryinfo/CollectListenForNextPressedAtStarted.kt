/*
 * Restarts collection of next-pressed events each time the owner reaches STARTED and stops it when
 * the owner drops below that state, handing the fragment the event part of each emitted pair.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceSubmitEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private suspend fun GoldPrimaryInfoFragment.collectListenForNextPressedAtStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: GoldPrimaryInfoFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each element must be a Pair whose second is a NextPressed, or the cast throws inside the
        // collecting block.
        fragment.collectNextPressed(flow.map { (it as Pair<*, *>).second as InvoiceSubmitEvents.NextPressed })
    }
}
