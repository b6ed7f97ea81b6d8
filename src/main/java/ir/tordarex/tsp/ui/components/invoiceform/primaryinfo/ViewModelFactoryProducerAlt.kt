/*
 * Chooses a ViewModelProvider.Factory, taking the lazily resolved owner's default factory and
 * falling back to the fragment's default factory.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProducerAlt(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        // The ?. call yields null when the owner does not implement
        // HasDefaultViewModelProviderFactory, so the elvis below picks the fragment's factory.
        val default = hasDefault?.defaultViewModelProviderFactory
        return default ?: fragment.defaultViewModelProviderFactory
    }
}
