/*
 * Supplies CreationExtras for building a ViewModel, preferring a caller-given producer and
 * otherwise reading the defaults of a lazily resolved store owner.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        // Without explicit extras, use the owner's defaults or empty extras
        return extras ?: run {
            // The lazy owner is read only when no explicit extras came back, so a supplied
            // producer that returns extras never forces the owner to be resolved.
            val owner = ownerDelegate.value
            val hasDefault = owner as? HasDefaultViewModelProviderFactory
            if (hasDefault != null) {
                hasDefault.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
