/*
 * Binds one row of the drafted-invoice list: a MaterialCardView root with TextViews for the
 * invoice date, item count, status tag and total bill. DraftedInvoicesAdapter creates one per view
 * holder through inflate, with the RecyclerView as parent and attachToParent false. It then fills
 * these four fields when binding a position.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.tordarex.tsp.R;

public final class ItemDraftedInvoiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textViewInvoiceDate;

  @NonNull
  public final TextView textViewItemCount;

  @NonNull
  public final TextView textViewStatusTag;

  @NonNull
  public final TextView textViewTotalBill;

  private ItemDraftedInvoiceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewInvoiceDate,
      @NonNull TextView textViewItemCount,
      @NonNull TextView textViewStatusTag,
      @NonNull TextView textViewTotalBill) {
    this.rootView = rootView;
    this.textViewInvoiceDate = textViewInvoiceDate;
    this.textViewItemCount = textViewItemCount;
    this.textViewStatusTag = textViewStatusTag;
    this.textViewTotalBill = textViewTotalBill;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftedInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The RecyclerView path passes attachToParent false because the RecyclerView adds the row
   * itself. Passing parent still lets the inflater create the row's layout params.
   */
  @NonNull
  public static ItemDraftedInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drafted_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftedInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks here so the exception below names
    // that id. The four views are checked in field order.
    missingId: {
      id = R.id.text_view_invoice_date;
      TextView textViewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceDate == null) {
        break missingId;
      }

      id = R.id.text_view_item_count;
      TextView textViewItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCount == null) {
        break missingId;
      }

      id = R.id.text_view_status_tag;
      TextView textViewStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusTag == null) {
        break missingId;
      }

      id = R.id.text_view_total_bill;
      TextView textViewTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBill == null) {
        break missingId;
      }

      // Throws ClassCastException if the row layout's root is not a MaterialCardView.
      return new ItemDraftedInvoiceBinding((MaterialCardView) rootView, textViewInvoiceDate, textViewItemCount, textViewStatusTag, textViewTotalBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
