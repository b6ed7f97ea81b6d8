package ir.tordarex.tsp.ui.components.home

import android.content.Context

/** What Hilt generates for @AndroidEntryPoint: injects the fragment through the application when it attaches. */
abstract class Hilt_GoldHomeFragment : HomeFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as GoldHomeFragment_GeneratedInjector).injectGoldHomeFragment(this as GoldHomeFragment)
    }
}
