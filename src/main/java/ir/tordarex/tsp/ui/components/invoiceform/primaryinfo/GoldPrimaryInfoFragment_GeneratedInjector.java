/*
 * Declares the single method an implementing class uses to inject dependencies into a
 * GoldPrimaryInfoFragment.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo;

public interface GoldPrimaryInfoFragment_GeneratedInjector {
  void injectGoldPrimaryInfoFragment(GoldPrimaryInfoFragment t);
}
