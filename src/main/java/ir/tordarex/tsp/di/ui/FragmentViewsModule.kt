/*
 * Dagger module that supplies each invoice-form screen through its interface: the summary dialog,
 * cart list, primary info, payment and receipt. Callers depend only on the interface types. The
 * cart and primary-info providers return the gold-specific fragments. No provider carries a scope
 * annotation, so every injection creates a new fragment instance rather than sharing one.
 */
package ir.tordarex.tsp.di.ui

import dagger.Module
import dagger.Provides

import ir.tordarex.tsp.ui.components.invoiceform.cart.GoldCartListFragment
import ir.tordarex.tsp.ui.components.invoiceform.payment.PaymentFragment
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.GoldPrimaryInfoFragment
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.summary.InvoiceSummaryDialogFragment
import ir.tordarex.tsp.ui.components.invoiceform.receipt.InvoiceReceiptFragment

@Module
object FragmentViewsModule {

    @Provides
    fun bindInvoiceSummaryDialogInterface(): InvoiceSummaryDialogInterface = InvoiceSummaryDialogFragment()

    @Provides
    fun cartListFragment(): CartListFragmentInterface = GoldCartListFragment()

    @Provides
    fun primaryInfoFragment(): PrimaryInfoFragmentInterface = GoldPrimaryInfoFragment()

    @Provides
    fun paymentFragment(): PaymentFragmentInterface = PaymentFragment()

    @Provides
    fun invoiceReceiptFragment(): InvoiceReceiptFragmentInterface = InvoiceReceiptFragment()

}
