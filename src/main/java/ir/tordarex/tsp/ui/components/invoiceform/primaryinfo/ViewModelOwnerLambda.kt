package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.ViewModelStoreOwner

// region ViewModelOwner lambda ------------------------------------------------------------------
private inline fun viewModelOwnerLambda(
    crossinline ownerProducer: () -> ViewModelStoreOwner,
): () -> ViewModelStoreOwner = { ownerProducer() }
// endregion
