/*
 * Binds the view_gold_cart_custom_fields layout, a LinearLayout root with numeric form fields,
 * percent inputs, seek bars, input layouts and a total-bill text view. inflate creates the root
 * and passes it to bind, which looks up all seventeen children in field order and calls the
 * private constructor only when none is missing. Three groups, Bros, Consfee and Spro, each get a
 * numeric field, a percent input, a seek bar and an input layout, while GoldAm, GoldDis, GoldFee
 * and Vra get only a numeric field. The binding holds views only, so any link between their values
 * is kept by callers.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.tordarex.tsp.R;
import ir.tordarex.tsp.ui.generic.TSPCustomTextInputLayout;
import ir.tordarex.tsp.ui.generic.forminator.field.NumericForminatorField;

public final class ViewGoldCartCustomFieldsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields hold views, not values; two bindings built on two roots share no state.
   */
  @NonNull
  public final NumericForminatorField editTextBros;

  /**
   * Typed as TextInputEditText rather than NumericForminatorField, so each percent input offers
   * only the plain edit text interface, unlike the numeric field it sits beside.
   */
  @NonNull
  public final TextInputEditText editTextBrosPercent;

  @NonNull
  public final NumericForminatorField editTextConsfee;

  @NonNull
  public final TextInputEditText editTextConsfeePercent;

  @NonNull
  public final NumericForminatorField editTextGoldAm;

  @NonNull
  public final NumericForminatorField editTextGoldDis;

  @NonNull
  public final NumericForminatorField editTextGoldFee;

  @NonNull
  public final TSPCustomTextInputLayout editTextLayoutBros;

  @NonNull
  public final TSPCustomTextInputLayout editTextLayoutConsfee;

  @NonNull
  public final TSPCustomTextInputLayout editTextLayoutSpro;

  @NonNull
  public final NumericForminatorField editTextSpro;

  @NonNull
  public final TextInputEditText editTextSproPercent;

  @NonNull
  public final NumericForminatorField editTextVra;

  @NonNull
  public final AppCompatSeekBar seekbarBros;

  @NonNull
  public final AppCompatSeekBar seekbarConsfee;

  @NonNull
  public final AppCompatSeekBar seekbarSpro;

  @NonNull
  public final TextView textViewTotalBill;

  /**
   * Private so that bind is the only way to build an instance; the argument order must match the
   * call at the end of bind, where adjacent arguments of the same type would swap silently if
   * reordered.
   */
  private ViewGoldCartCustomFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull NumericForminatorField editTextBros,
      @NonNull TextInputEditText editTextBrosPercent,
      @NonNull NumericForminatorField editTextConsfee,
      @NonNull TextInputEditText editTextConsfeePercent,
      @NonNull NumericForminatorField editTextGoldAm,
      @NonNull NumericForminatorField editTextGoldDis,
      @NonNull NumericForminatorField editTextGoldFee,
      @NonNull TSPCustomTextInputLayout editTextLayoutBros,
      @NonNull TSPCustomTextInputLayout editTextLayoutConsfee,
      @NonNull TSPCustomTextInputLayout editTextLayoutSpro,
      @NonNull NumericForminatorField editTextSpro,
      @NonNull TextInputEditText editTextSproPercent, @NonNull NumericForminatorField editTextVra,
      @NonNull AppCompatSeekBar seekbarBros, @NonNull AppCompatSeekBar seekbarConsfee,
      @NonNull AppCompatSeekBar seekbarSpro, @NonNull TextView textViewTotalBill) {
    this.rootView = rootView;
    this.editTextBros = editTextBros;
    this.editTextBrosPercent = editTextBrosPercent;
    this.editTextConsfee = editTextConsfee;
    this.editTextConsfeePercent = editTextConsfeePercent;
    this.editTextGoldAm = editTextGoldAm;
    this.editTextGoldDis = editTextGoldDis;
    this.editTextGoldFee = editTextGoldFee;
    this.editTextLayoutBros = editTextLayoutBros;
    this.editTextLayoutConsfee = editTextLayoutConsfee;
    this.editTextLayoutSpro = editTextLayoutSpro;
    this.editTextSpro = editTextSpro;
    this.editTextSproPercent = editTextSproPercent;
    this.editTextVra = editTextVra;
    this.seekbarBros = seekbarBros;
    this.seekbarConsfee = seekbarConsfee;
    this.seekbarSpro = seekbarSpro;
    this.textViewTotalBill = textViewTotalBill;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldCartCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldCartCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so bind gets the layout
    // root, and attaching is done below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_gold_cart_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldCartCustomFieldsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; a layout lacking both
      // edit_text_bros and seekbar_spro reports only edit_text_bros.
      id = R.id.edit_text_bros;
      NumericForminatorField editTextBros = ViewBindings.findChildViewById(rootView, id);
      if (editTextBros == null) {
        break missingId;
      }

      id = R.id.edit_text_bros_percent;
      TextInputEditText editTextBrosPercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextBrosPercent == null) {
        break missingId;
      }

      id = R.id.edit_text_consfee;
      NumericForminatorField editTextConsfee = ViewBindings.findChildViewById(rootView, id);
      if (editTextConsfee == null) {
        break missingId;
      }

      id = R.id.edit_text_consfee_percent;
      TextInputEditText editTextConsfeePercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextConsfeePercent == null) {
        break missingId;
      }

      id = R.id.edit_text_gold_am;
      NumericForminatorField editTextGoldAm = ViewBindings.findChildViewById(rootView, id);
      if (editTextGoldAm == null) {
        break missingId;
      }

      id = R.id.edit_text_gold_dis;
      NumericForminatorField editTextGoldDis = ViewBindings.findChildViewById(rootView, id);
      if (editTextGoldDis == null) {
        break missingId;
      }

      id = R.id.edit_text_gold_fee;
      NumericForminatorField editTextGoldFee = ViewBindings.findChildViewById(rootView, id);
      if (editTextGoldFee == null) {
        break missingId;
      }

      // These ids are bound as TSPCustomTextInputLayout; if the view with one of them has another
      // type, the assignment throws ClassCastException instead of breaking to the error path.
      id = R.id.edit_text_layout_bros;
      TSPCustomTextInputLayout editTextLayoutBros = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayoutBros == null) {
        break missingId;
      }

      id = R.id.edit_text_layout_consfee;
      TSPCustomTextInputLayout editTextLayoutConsfee = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayoutConsfee == null) {
        break missingId;
      }

      id = R.id.edit_text_layout_spro;
      TSPCustomTextInputLayout editTextLayoutSpro = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayoutSpro == null) {
        break missingId;
      }

      id = R.id.edit_text_spro;
      NumericForminatorField editTextSpro = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpro == null) {
        break missingId;
      }

      id = R.id.edit_text_spro_percent;
      TextInputEditText editTextSproPercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextSproPercent == null) {
        break missingId;
      }

      id = R.id.edit_text_vra;
      NumericForminatorField editTextVra = ViewBindings.findChildViewById(rootView, id);
      if (editTextVra == null) {
        break missingId;
      }

      // A missing seek bar is reported like any other view, so all three must be in the layout
      // even if a caller uses only one.
      id = R.id.seekbar_bros;
      AppCompatSeekBar seekbarBros = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBros == null) {
        break missingId;
      }

      id = R.id.seekbar_consfee;
      AppCompatSeekBar seekbarConsfee = ViewBindings.findChildViewById(rootView, id);
      if (seekbarConsfee == null) {
        break missingId;
      }

      id = R.id.seekbar_spro;
      AppCompatSeekBar seekbarSpro = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpro == null) {
        break missingId;
      }

      id = R.id.text_view_total_bill;
      // Declared as a plain TextView, so any TextView subclass with this id satisfies the
      // assignment.
      TextView textViewTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBill == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the LinearLayout cast is the last check
      // before the binding exists.
      return new ViewGoldCartCustomFieldsBinding((LinearLayout) rootView, editTextBros,
          editTextBrosPercent, editTextConsfee, editTextConsfeePercent, editTextGoldAm,
          editTextGoldDis, editTextGoldFee, editTextLayoutBros, editTextLayoutConsfee,
          editTextLayoutSpro, editTextSpro, editTextSproPercent, editTextVra, seekbarBros,
          seekbarConsfee, seekbarSpro, textViewTotalBill);
    }
    // Only reached through a break, so id holds the first missing view; getResourceName gives its
    // full package:type/entry name for the message and throws Resources.NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
