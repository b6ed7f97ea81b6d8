/*
 * Holds typed references to the buyer info dialog's views: a confirm button, name and phone inputs
 * with their layouts, the layout_forminator container and an included top bar. inflate builds the
 * layout and hands its root to bind, which looks each view up by id once, so callers need no
 * findViewById. A missing view throws at bind time and names its id, instead of failing later at
 * first use.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.tordarex.tsp.R;
import ir.tordarex.tsp.ui.generic.TSPCustomTextInputLayout;

public final class DialogBuyerInfoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final TextInputEditText editTextBuyerName;

  @NonNull
  public final TextInputEditText editTextBuyerPhone;

  @NonNull
  public final LinearLayout layoutForminator;

  /**
   * The top bar is an included layout, so it is held as its own binding, not as a plain view.
   */
  @NonNull
  public final ViewDialogTopbarBinding layoutTopbar;

  @NonNull
  public final TSPCustomTextInputLayout textInputLayoutBuyerName;

  @NonNull
  public final TSPCustomTextInputLayout textInputLayoutBuyerPhone;

  private DialogBuyerInfoFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull TextInputEditText editTextBuyerName,
      @NonNull TextInputEditText editTextBuyerPhone, @NonNull LinearLayout layoutForminator,
      @NonNull ViewDialogTopbarBinding layoutTopbar,
      @NonNull TSPCustomTextInputLayout textInputLayoutBuyerName,
      @NonNull TSPCustomTextInputLayout textInputLayoutBuyerPhone) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTextBuyerName = editTextBuyerName;
    this.editTextBuyerPhone = editTextBuyerPhone;
    this.layoutForminator = layoutForminator;
    this.layoutTopbar = layoutTopbar;
    this.textInputLayoutBuyerName = textInputLayoutBuyerName;
    this.textInputLayoutBuyerPhone = textInputLayoutBuyerPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyerInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to apply to and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root; the parent, when given,
    // still lets the root's layout params be read, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.dialog_buyer_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerInfoFormBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error below, skipping
    // construction.
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById searches the views below rootView, not rootView itself.
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_buyer_name;
      TextInputEditText editTextBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuyerName == null) {
        break missingId;
      }

      id = R.id.edit_text_buyer_phone;
      TextInputEditText editTextBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuyerPhone == null) {
        break missingId;
      }

      id = R.id.layout_forminator;
      LinearLayout layoutForminator = ViewBindings.findChildViewById(rootView, id);
      if (layoutForminator == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      View layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }
      // The found view is wrapped in ViewDialogTopbarBinding before the remaining lookups run.
      ViewDialogTopbarBinding binding_layoutTopbar = ViewDialogTopbarBinding.bind(layoutTopbar);

      id = R.id.text_input_layout_buyer_name;
      TSPCustomTextInputLayout textInputLayoutBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBuyerName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_buyer_phone;
      TSPCustomTextInputLayout textInputLayoutBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBuyerPhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root other than LinearLayoutCompat throws
      // ClassCastException here.
      return new DialogBuyerInfoFormBinding((LinearLayoutCompat) rootView, buttonConfirm,
          editTextBuyerName, editTextBuyerPhone, layoutForminator, binding_layoutTopbar,
          textInputLayoutBuyerName, textInputLayoutBuyerPhone);
    }
    // Gives a name such as ir.tordarex.tsp:id/button_confirm, so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the layout's ids and this class's fields disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
