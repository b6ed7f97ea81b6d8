/*
 * Fills a GoldPrimaryInfoFragment's onlineChecker and invoiceSummaryDialogInterface fields from
 * two providers kept since construction. Each injectMembers call takes one value from each
 * provider and passes it to the matching static setter. The setter writes the fragment field
 * directly, so those fields must be reachable from this package.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo;

import dagger.MembersInjector;

import ir.tordarex.data.utlis.onlinechecker.OnlineChecker;
import ir.tordarex.tsp.di.ui.InvoiceSummaryDialogInterface;

import javax.inject.Provider;

public final class GoldPrimaryInfoFragment_MembersInjector implements MembersInjector<GoldPrimaryInfoFragment> {
  private final Provider<OnlineChecker> onlineCheckerProvider;

  private final Provider<InvoiceSummaryDialogInterface> invoiceSummaryDialogInterfaceProvider;

  public GoldPrimaryInfoFragment_MembersInjector(Provider<OnlineChecker> onlineCheckerProvider,
      Provider<InvoiceSummaryDialogInterface> invoiceSummaryDialogInterfaceProvider) {
    this.onlineCheckerProvider = onlineCheckerProvider;
    this.invoiceSummaryDialogInterfaceProvider = invoiceSummaryDialogInterfaceProvider;
  }

  public static MembersInjector<GoldPrimaryInfoFragment> create(
      Provider<OnlineChecker> onlineCheckerProvider,
      Provider<InvoiceSummaryDialogInterface> invoiceSummaryDialogInterfaceProvider) {
    return new GoldPrimaryInfoFragment_MembersInjector(onlineCheckerProvider, invoiceSummaryDialogInterfaceProvider);
  }

  @Override
  public void injectMembers(GoldPrimaryInfoFragment instance) {
    // Values are fetched from the providers on each call rather than cached here. The online
    // checker is assigned first, then the dialog interface.
    injectOnlineChecker(instance, onlineCheckerProvider.get());
    injectInvoiceSummaryDialogInterface(instance, invoiceSummaryDialogInterfaceProvider.get());
  }

  public static void injectOnlineChecker(GoldPrimaryInfoFragment instance,
      OnlineChecker onlineChecker) {
    instance.onlineChecker = onlineChecker;
  }

  /**
   * This static setter can also be called on its own to assign just the dialog interface. It
   * overwrites any earlier value without checking for null.
   */
  public static void injectInvoiceSummaryDialogInterface(GoldPrimaryInfoFragment instance,
      InvoiceSummaryDialogInterface invoiceSummaryDialogInterface) {
    instance.invoiceSummaryDialogInterface = invoiceSummaryDialogInterface;
  }
}
