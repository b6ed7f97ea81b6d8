/*
 * Declares the single method an implementing class uses to inject dependencies into a
 * GoldCartListFragment.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart;

public interface GoldCartListFragment_GeneratedInjector {
  void injectGoldCartListFragment(GoldCartListFragment t);
}
