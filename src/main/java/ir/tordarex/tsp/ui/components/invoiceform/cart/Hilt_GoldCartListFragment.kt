package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ir.tordarex.tsp.ui.base.TspFragment

/** What Hilt generates for @AndroidEntryPoint: injects the fragment through the application when it attaches. */
abstract class Hilt_GoldCartListFragment<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : TspFragment<VB>(bindingInflater) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as GoldCartListFragment_GeneratedInjector).injectGoldCartListFragment(this as GoldCartListFragment)
    }
}
