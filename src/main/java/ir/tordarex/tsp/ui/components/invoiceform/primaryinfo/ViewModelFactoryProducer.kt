/*
 * Picks the ViewModelProvider.Factory for a ViewModel: the lazily resolved owner's default factory
 * when it offers one, else the fragment's own default factory.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy resolves the owner on the first invoke, and later reads reuse that same
        // value.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        var default: ViewModelProvider.Factory? = null
        if (factory != null) {
            default = factory.defaultViewModelProviderFactory
        }
        // Falls back to the fragment's own factory when the owner has none
        return default ?: fragment.defaultViewModelProviderFactory
    }
}
