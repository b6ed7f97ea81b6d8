/*
 * Binds the item_gold_cart_dialog layout, a FrameLayout root holding a remove-from-cart button and
 * a name text view. inflate produces the root and passes it to bind, which finds both children or
 * throws naming the missing id, and only then calls the private constructor.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ir.tordarex.tsp.R;

public final class ItemGoldCartDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonRemoveFromCart;

  @NonNull
  public final MaterialTextView textViewStuffName;

  private ItemGoldCartDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonRemoveFromCart,
      @NonNull MaterialTextView textViewStuffName) {
    this.rootView = rootView;
    this.buttonRemoveFromCart = buttonRemoveFromCart;
    this.textViewStuffName = textViewStuffName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params; attaching is done by addView here, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemGoldCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldCartDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Shares the text_view_stuff_name id with ItemGoldCartBinding; each binding searches only
      // under its own root, so the two lookups don't interfere.
      id = R.id.button_remove_from_cart;
      MaterialButton buttonRemoveFromCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFromCart == null) {
        break missingId;
      }

      id = R.id.text_view_stuff_name;
      MaterialTextView textViewStuffName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStuffName == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException before any binding
      // exists.
      return new ItemGoldCartDialogBinding((FrameLayout) rootView, buttonRemoveFromCart,
          textViewStuffName);
    }
    // Only the first missing view is named; if both ids are absent, the message names
    // button_remove_from_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
