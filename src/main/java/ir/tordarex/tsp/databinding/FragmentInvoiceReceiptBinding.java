/*
 * Binds the invoice receipt layout, holding its ScrollView root, one MaterialButton and seven
 * TextViews as final fields. Both inflate overloads end in bind, which either returns a binding
 * with every view found or throws naming the first id it could not find. Callers use getRoot() as
 * the screen's view and fill in the receipt through the fields.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.tordarex.tsp.R;

public final class FragmentInvoiceReceiptBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonBackToHome;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewItemCount;

  @NonNull
  public final TextView textViewSettlementMethod;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewStatusTag;

  @NonNull
  public final TextView textViewTax;

  @NonNull
  public final TextView textViewTotalBill;

  /**
   * Private, so instances come only from bind, after it has found every one of these views.
   */
  private FragmentInvoiceReceiptBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonBackToHome, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewItemCount, @NonNull TextView textViewSettlementMethod,
      @NonNull TextView textViewStatus, @NonNull TextView textViewStatusTag,
      @NonNull TextView textViewTax, @NonNull TextView textViewTotalBill) {
    this.rootView = rootView;
    this.buttonBackToHome = buttonBackToHome;
    this.textViewDiscount = textViewDiscount;
    this.textViewItemCount = textViewItemCount;
    this.textViewSettlementMethod = textViewSettlementMethod;
    this.textViewStatus = textViewStatus;
    this.textViewStatusTag = textViewStatusTag;
    this.textViewTax = textViewTax;
    this.textViewTotalBill = textViewTotalBill;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand when attachToParent is
   * true, so bind gets the layout's own root. In that case parent must not be null, or addView
   * throws. Passing parent also lets the inflater build the view's layout params.
   */
  @NonNull
  public static FragmentInvoiceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceReceiptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Lookups run in field order. The first null result breaks out past the constructor to the
    // throw below, while a full set of eight views returns from inside the block.
    missingId: {
      id = R.id.button_back_to_home;
      MaterialButton buttonBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToHome == null) {
        break missingId;
      }

      id = R.id.text_view_discount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.text_view_item_count;
      TextView textViewItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCount == null) {
        break missingId;
      }

      id = R.id.text_view_settlement_method;
      TextView textViewSettlementMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettlementMethod == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_status_tag;
      TextView textViewStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusTag == null) {
        break missingId;
      }

      id = R.id.text_view_tax;
      TextView textViewTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewTax == null) {
        break missingId;
      }

      id = R.id.text_view_total_bill;
      TextView textViewTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBill == null) {
        break missingId;
      }

      // Assumes the layout's root is a ScrollView; any other root type throws ClassCastException.
      return new FragmentInvoiceReceiptBinding((ScrollView) rootView, buttonBackToHome,
          textViewDiscount, textViewItemCount, textViewSettlementMethod, textViewStatus,
          textViewStatusTag, textViewTax, textViewTotalBill);
    }
    // Uses the resource name rather than the number. For example, a missing discount view is
    // reported by the name of text_view_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
