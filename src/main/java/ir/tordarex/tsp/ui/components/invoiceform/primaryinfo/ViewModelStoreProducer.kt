/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving the owner on the first call and
 * reading its store on each call.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
