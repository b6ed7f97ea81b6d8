/*
 * Builds the deferred CreationExtras producer for a lazy view-model lookup, using caller-supplied
 * extras first and the owner's defaults otherwise.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// region CreationExtras factory lambda ----------------------------------------------------------
private inline fun creationExtrasLambda(
    noinline extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras {
    // The owner delegate is read only when the producer is null or returns null, so the owner is
    // resolved no earlier than this lambda's first call.
    return { extrasProducer?.invoke() ?: ownerDelegate.value.viewModelFactoryCreationExtras() }
}

/**
 * Owners without a default factory give CreationExtras.Empty instead of null, so the lambda always
 * has a value.
 */
private inline fun ViewModelStoreOwner.viewModelFactoryCreationExtras(): CreationExtras {
    return (this as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
// endregion
