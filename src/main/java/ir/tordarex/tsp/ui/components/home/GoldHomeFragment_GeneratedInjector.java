/*
 * Declares the single method an implementing class uses to inject dependencies into a
 * GoldHomeFragment.
 */
package ir.tordarex.tsp.ui.components.home;

public interface GoldHomeFragment_GeneratedInjector {
  void injectGoldHomeFragment(GoldHomeFragment t);
}
