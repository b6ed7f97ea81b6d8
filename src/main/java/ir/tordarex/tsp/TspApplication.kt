/*
 * Supplies the entry-point fragments with their dependencies by hand. The repository and online
 * checker are each created on first use and then shared by every screen of the process. Home gets
 * a provider for the drafted invoices container. The cart gets the online checker and a view model
 * factory over the shared repository. The primary info step gets the online checker and a source
 * for the summary dialog.
 */
package ir.tordarex.tsp

import android.app.Application
import ir.tordarex.data.repository.TspRepository
import ir.tordarex.data.utlis.onlinechecker.OnlineChecker
import ir.tordarex.tsp.di.ui.ActivityViewsModule
import ir.tordarex.tsp.di.ui.FragmentViewsModule
import ir.tordarex.tsp.ui.components.home.GoldHomeFragment
import ir.tordarex.tsp.ui.components.home.GoldHomeFragment_GeneratedInjector
import ir.tordarex.tsp.ui.components.invoiceform.cart.CartListViewModel
import ir.tordarex.tsp.ui.components.invoiceform.cart.GoldCartListFragment
import ir.tordarex.tsp.ui.components.invoiceform.cart.GoldCartListFragment_GeneratedInjector
import ir.tordarex.tsp.ui.components.invoiceform.cart.GoldCartListFragment_MembersInjector
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.GoldPrimaryInfoFragment
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.GoldPrimaryInfoFragment_GeneratedInjector
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.GoldPrimaryInfoFragment_MembersInjector
import javax.inject.Provider

/** Holds the app's single objects and injects the entry-point fragments, as Hilt's generated component would. */
class TspApplication : Application(),
    GoldHomeFragment_GeneratedInjector,
    GoldCartListFragment_GeneratedInjector,
    GoldPrimaryInfoFragment_GeneratedInjector {

    val repository by lazy { TspRepository(this) }
    private val onlineChecker by lazy { OnlineChecker(this) }

    override fun injectGoldHomeFragment(t: GoldHomeFragment) {
        // Each get calls the module again, so the fragment decides when, and how often, the
        // container is made.
        t.draftedInvoicesProvider = Provider { ActivityViewsModule.provideDraftedInvoicesContainer() }
    }

    override fun injectGoldCartListFragment(t: GoldCartListFragment) {
        // These lambdas act as providers, so each get builds a new Factory, but every Factory uses
        // the same repository.
        GoldCartListFragment_MembersInjector.create({ onlineChecker }, { CartListViewModel.Factory(repository) }).injectMembers(t)
    }

    override fun injectGoldPrimaryInfoFragment(t: GoldPrimaryInfoFragment) {
        GoldPrimaryInfoFragment_MembersInjector.create({ onlineChecker }, { FragmentViewsModule.bindInvoiceSummaryDialogInterface() })
            .injectMembers(t)
    }
}
