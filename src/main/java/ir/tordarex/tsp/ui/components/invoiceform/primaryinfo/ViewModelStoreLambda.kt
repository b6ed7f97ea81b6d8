package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// region ViewModelStore lambda ------------------------------------------------------------------
private inline fun viewModelStoreLambda(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore = { ownerDelegate.value.viewModelStore }
// endregion
