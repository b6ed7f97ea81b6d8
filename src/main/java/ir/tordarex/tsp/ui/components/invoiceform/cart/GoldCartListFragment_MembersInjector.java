/*
 * Fills a GoldCartListFragment's onlineChecker and cartListViewModelFactory fields from two
 * providers kept since construction. injectMembers asks each provider for a value on every call
 * and passes it to a static setter. The setter assigns the field directly, so those fields must be
 * reachable from this package.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart;

import dagger.MembersInjector;

import ir.tordarex.data.utlis.onlinechecker.OnlineChecker;

import javax.inject.Provider;

public final class GoldCartListFragment_MembersInjector implements MembersInjector<GoldCartListFragment> {
  private final Provider<OnlineChecker> onlineCheckerProvider;

  private final Provider<CartListViewModel.Factory> cartListViewModelFactoryProvider;

  public GoldCartListFragment_MembersInjector(Provider<OnlineChecker> onlineCheckerProvider,
      Provider<CartListViewModel.Factory> cartListViewModelFactoryProvider) {
    this.onlineCheckerProvider = onlineCheckerProvider;
    this.cartListViewModelFactoryProvider = cartListViewModelFactoryProvider;
  }

  public static MembersInjector<GoldCartListFragment> create(
      Provider<OnlineChecker> onlineCheckerProvider,
      Provider<CartListViewModel.Factory> cartListViewModelFactoryProvider) {
    return new GoldCartListFragment_MembersInjector(onlineCheckerProvider, cartListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GoldCartListFragment instance) {
    // Each provider is asked for a fresh value on every call, so two fragments share instances
    // only if the provider returns the same one. The online checker is always set before the view
    // model factory.
    injectOnlineChecker(instance, onlineCheckerProvider.get());
    injectCartListViewModelFactory(instance, cartListViewModelFactoryProvider.get());
  }

  /**
   * The setter assigns whatever it is given without a null check, so a null from the provider
   * leaves the field null.
   */
  public static void injectOnlineChecker(GoldCartListFragment instance,
      OnlineChecker onlineChecker) {
    instance.onlineChecker = onlineChecker;
  }

  public static void injectCartListViewModelFactory(GoldCartListFragment instance,
      CartListViewModel.Factory cartListViewModelFactory) {
    instance.cartListViewModelFactory = cartListViewModelFactory;
  }
}
