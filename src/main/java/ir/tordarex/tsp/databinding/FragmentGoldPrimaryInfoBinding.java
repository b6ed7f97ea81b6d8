/*
 * Gives typed references to the views of the gold primary info screen. These are two action
 * buttons, a buyer text field and its input layout, a frame layout, a scroll view and a checked
 * text view. The inflate methods inflate the layout and pass its root to bind. bind resolves every
 * view by id and returns an instance only when all seven are found, so the public fields are never
 * null. When one is absent, bind throws a NullPointerException that names the first id it failed
 * to find.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.tordarex.tsp.R;
import ir.tordarex.tsp.ui.generic.TSPCustomTextInputLayout;

public final class FragmentGoldPrimaryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApplyFinalDiscount;

  @NonNull
  public final MaterialButton buttonShowInvoiceSummary;

  @NonNull
  public final AppCompatEditText editTextBuyer;

  @NonNull
  public final FrameLayout layoutForminator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TSPCustomTextInputLayout textInputLayoutBuyer;

  @NonNull
  public final AppCompatCheckedTextView textViewTbill;

  private FragmentGoldPrimaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApplyFinalDiscount,
      @NonNull MaterialButton buttonShowInvoiceSummary, @NonNull AppCompatEditText editTextBuyer,
      @NonNull FrameLayout layoutForminator, @NonNull ScrollView scrollView,
      @NonNull TSPCustomTextInputLayout textInputLayoutBuyer,
      @NonNull AppCompatCheckedTextView textViewTbill) {
    this.rootView = rootView;
    this.buttonApplyFinalDiscount = buttonApplyFinalDiscount;
    this.buttonShowInvoiceSummary = buttonShowInvoiceSummary;
    this.editTextBuyer = editTextBuyer;
    this.layoutForminator = layoutForminator;
    this.scrollView = scrollView;
    this.textInputLayoutBuyer = textInputLayoutBuyer;
    this.textViewTbill = textViewTbill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldPrimaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root. The
    // optional parent only provides layout parameters, and attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_gold_primary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldPrimaryInfoBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so the exception after the block names the id that failed.
    int id;
    missingId: {
      // The same id constant is used in the final-discount dialog layout. Lookups search only
      // below this rootView, so the two layouts don't clash.
      id = R.id.button_apply_final_discount;
      MaterialButton buttonApplyFinalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFinalDiscount == null) {
        break missingId;
      }

      id = R.id.button_show_invoice_summary;
      MaterialButton buttonShowInvoiceSummary = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowInvoiceSummary == null) {
        break missingId;
      }

      id = R.id.edit_text_buyer;
      AppCompatEditText editTextBuyer = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuyer == null) {
        break missingId;
      }

      id = R.id.layout_forminator;
      FrameLayout layoutForminator = ViewBindings.findChildViewById(rootView, id);
      if (layoutForminator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_input_layout_buyer;
      TSPCustomTextInputLayout textInputLayoutBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBuyer == null) {
        break missingId;
      }

      id = R.id.text_view_tbill;
      // The result is cast to AppCompatCheckedTextView on assignment; a view of another class
      // under this id throws ClassCastException.
      AppCompatCheckedTextView textViewTbill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTbill == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root class fails here with ClassCastException.
      return new FragmentGoldPrimaryInfoBinding((LinearLayout) rootView, buttonApplyFinalDiscount,
          buttonShowInvoiceSummary, editTextBuyer, layoutForminator, scrollView, textInputLayoutBuyer,
          textViewTbill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
