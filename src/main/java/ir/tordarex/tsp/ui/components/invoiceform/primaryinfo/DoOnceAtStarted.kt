/*
 * Waits for the flow's first value, then, once the owner is at least STARTED, runs the form setup,
 * the buyer input setup and next-pressed listening a single time.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import ir.tordarex.data.forminator.model.Forminator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

private suspend fun GoldPrimaryInfoFragment.doOnceAtStarted(
    flow: Flow<*>,
    owner: LifecycleOwner,
) {
    // first() suspends until an emission and throws if the flow completes empty.
    val one = flow.first()
    // Runs the setup once the owner has reached STARTED
    owner.withStateAtLeast(Lifecycle.State.STARTED) {
        // The value must be a Forminator, or this cast throws.
        val forminator = one as Forminator
        setupForminator(forminator)
        setupBuyerInput(forminator)
        listenForNextPressed()
    }
}
