/*
 * Dagger module that binds the home-screen and drafted-invoices interfaces to their concrete
 * fragments. With no scope annotation, each injection builds a new fragment.
 */
package ir.tordarex.tsp.di.ui

import dagger.Module
import dagger.Provides

import ir.tordarex.tsp.ui.components.drafts.DraftedInvoicesContainerFragment
import ir.tordarex.tsp.ui.components.home.GoldHomeFragment

@Module
object ActivityViewsModule {

    @Provides
    fun bindHomeFragmentInterface(): HomeFragmentInterface = GoldHomeFragment()

    @Provides
    fun provideDraftedInvoicesContainer(): DraftedInvoicesContainerFragmentInterface = DraftedInvoicesContainerFragment()

}
