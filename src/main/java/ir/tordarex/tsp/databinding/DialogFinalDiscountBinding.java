/*
 * Gives typed references to the views of the final-discount dialog layout, so callers don't repeat
 * id lookups. The inflate methods inflate the layout resource and pass its root to bind; bind can
 * also be called on a root that is already inflated. bind looks up every required child by id and
 * wraps the top bar in its own binding type. It builds the object only after all lookups succeed,
 * so every public field is non-null. The first lookup that fails ends the call with a
 * NullPointerException that names that id.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.tordarex.tsp.R;
import ir.tordarex.tsp.ui.generic.TSPCommaSeparatedEditText;
import ir.tordarex.tsp.ui.generic.TSPCustomTextInputLayout;

public final class DialogFinalDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonApplyFinalDiscount;

  @NonNull
  public final TSPCommaSeparatedEditText editTextAmount;

  @NonNull
  public final TSPCustomTextInputLayout editTextLayoutDesiredAmount;

  @NonNull
  public final ViewDialogTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView recyclerDiscountCandidates;

  @NonNull
  public final TextView textViewDiscountAmount;

  @NonNull
  public final TextView textViewTotalBill;

  /**
   * The constructor is private, so instances come only from bind, which has already found each
   * argument in the layout.
   */
  private DialogFinalDiscountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonApplyFinalDiscount,
      @NonNull TSPCommaSeparatedEditText editTextAmount,
      @NonNull TSPCustomTextInputLayout editTextLayoutDesiredAmount,
      @NonNull ViewDialogTopbarBinding layoutTopbar,
      @NonNull RecyclerView recyclerDiscountCandidates,
      @NonNull TextView textViewDiscountAmount, @NonNull TextView textViewTotalBill) {
    this.rootView = rootView;
    this.buttonApplyFinalDiscount = buttonApplyFinalDiscount;
    this.editTextAmount = editTextAmount;
    this.editTextLayoutDesiredAmount = editTextLayoutDesiredAmount;
    this.layoutTopbar = layoutTopbar;
    this.recyclerDiscountCandidates = recyclerDiscountCandidates;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewTotalBill = textViewTotalBill;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent. The
    // parent, if given, only supplies layout parameters. Attaching is then done by hand, so bind
    // still receives that root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_final_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalDiscountBinding bind(@NonNull View rootView) {
    // The id is set before every lookup, so when the block is left early it still holds the id
    // that failed.
    int id;
    // Any break skips the constructor and falls through to the exception below. Lookups run in
    // field-name order, so if both edit_text_amount and text_view_total_bill are absent, only
    // edit_text_amount is reported.
    missingId: {
      id = R.id.button_apply_final_discount;
      MaterialButton buttonApplyFinalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFinalDiscount == null) {
        break missingId;
      }

      id = R.id.edit_text_amount;
      TSPCommaSeparatedEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.edit_text_layout_desired_amount;
      TSPCustomTextInputLayout editTextLayoutDesiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayoutDesiredAmount == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      View layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }
      ViewDialogTopbarBinding binding_layoutTopbar = ViewDialogTopbarBinding.bind(layoutTopbar);

      id = R.id.recycler_discount_candidates;
      RecyclerView recyclerDiscountCandidates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscountCandidates == null) {
        break missingId;
      }

      id = R.id.text_view_discount_amount;
      TextView textViewDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount == null) {
        break missingId;
      }

      id = R.id.text_view_total_bill;
      TextView textViewTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBill == null) {
        break missingId;
      }

      // This assumes the layout root is a LinearLayoutCompat; a root of another class throws
      // ClassCastException here instead.
      return new DialogFinalDiscountBinding((LinearLayoutCompat) rootView, buttonApplyFinalDiscount,
          editTextAmount, editTextLayoutDesiredAmount, binding_layoutTopbar,
          recyclerDiscountCandidates, textViewDiscountAmount, textViewTotalBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
