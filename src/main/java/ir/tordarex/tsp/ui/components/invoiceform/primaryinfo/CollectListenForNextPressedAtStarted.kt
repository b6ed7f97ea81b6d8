package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun GoldPrimaryInfoFragment.collectListenForNextPressedAtStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: GoldPrimaryInfoFragment,
) {
    // repeatOnLifecycle cancels this block on STOP and restarts it on every return to STARTED, so
    // collection resumes each time.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectNextPressed(flow, fragment)
    }
}
