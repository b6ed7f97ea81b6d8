/*
 * Gives typed access to the invoice summary dialog's top bar and its four text views for item
 * count, tax, total bill and total discount. inflate builds the layout and passes its root to
 * bind, which looks each id up once, in the order listed, and stops at the first one absent. That
 * failure is thrown at once with the id's resource name, so a layout edit that drops or renames a
 * view shows up when the dialog is built.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tordarex.tsp.R;

public final class DialogInvoiceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewDialogTopbarBinding layoutTopbar;

  @NonNull
  public final TextView textViewItemCount;

  @NonNull
  public final TextView textViewTax;

  @NonNull
  public final TextView textViewTotalBill;

  @NonNull
  public final TextView textViewTotalDiscount;

  private DialogInvoiceSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewDialogTopbarBinding layoutTopbar, @NonNull TextView textViewItemCount,
      @NonNull TextView textViewTax, @NonNull TextView textViewTotalBill,
      @NonNull TextView textViewTotalDiscount) {
    this.rootView = rootView;
    this.layoutTopbar = layoutTopbar;
    this.textViewItemCount = textViewItemCount;
    this.textViewTax = textViewTax;
    this.textViewTotalBill = textViewTotalBill;
    this.textViewTotalDiscount = textViewTotalDiscount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_invoice_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out to the shared throw below on null, so construction runs only when
    // all five views are present.
    missingId: {
      id = R.id.layout_topbar;
      View layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }
      // The top bar is wrapped in its own binding as soon as it is found, before the other
      // lookups.
      ViewDialogTopbarBinding binding_layoutTopbar = ViewDialogTopbarBinding.bind(layoutTopbar);

      id = R.id.text_view_item_count;
      TextView textViewItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCount == null) {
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

      id = R.id.text_view_total_discount;
      TextView textViewTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDiscount == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat throws ClassCastException here.
      return new DialogInvoiceSummaryBinding((LinearLayoutCompat) rootView, binding_layoutTopbar,
          textViewItemCount, textViewTax, textViewTotalBill, textViewTotalDiscount);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
