/*
 * Gives typed references to the views of one final-discount list item, whose root is a
 * MaterialCardView. The inflate methods inflate the item layout and pass its root to bind. bind
 * reuses the root as the card field and finds the two text views by id. It throws a
 * NullPointerException naming the first text view it cannot find.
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

public final class ItemFinalDiscountRecyclerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardItemInvoice;

  @NonNull
  public final TextView textViewRecommendedBillAfterDiscount;

  @NonNull
  public final TextView textViewRecommendedDiscount;

  private ItemFinalDiscountRecyclerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardItemInvoice,
      @NonNull TextView textViewRecommendedBillAfterDiscount,
      @NonNull TextView textViewRecommendedDiscount) {
    this.rootView = rootView;
    this.cardItemInvoice = cardItemInvoice;
    this.textViewRecommendedBillAfterDiscount = textViewRecommendedBillAfterDiscount;
    this.textViewRecommendedDiscount = textViewRecommendedDiscount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalDiscountRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalDiscountRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. The parent only supplies layout parameters, and bind
    // receives the card itself.
    View root = inflater.inflate(R.layout.item_final_discount_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalDiscountRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so it needs no lookup or null check. cardItemInvoice and
      // getRoot return the same object. If the root is not a MaterialCardView, this cast throws
      // ClassCastException before any lookup runs.
      MaterialCardView cardItemInvoice = (MaterialCardView) rootView;

      id = R.id.text_view_recommended_bill_after_discount;
      TextView textViewRecommendedBillAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedBillAfterDiscount == null) {
        break missingId;
      }

      id = R.id.text_view_recommended_discount;
      TextView textViewRecommendedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedDiscount == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so both constructor arguments refer
      // to the same instance.
      return new ItemFinalDiscountRecyclerBinding((MaterialCardView) rootView, cardItemInvoice,
          textViewRecommendedBillAfterDiscount, textViewRecommendedDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
