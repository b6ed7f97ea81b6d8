/*
 * Gives typed references to the views of the gold cart management dialog: a next button, the top
 * bar, the cart item list and an empty-cart label. inflate inflates the layout and hands its root
 * to bind. bind finds each view by id before it constructs the object, so no public field is null.
 * If a lookup fails, bind throws a NullPointerException naming the first id it could not find.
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

public final class DialogGoldCartManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonGotoNextFromCart;

  @NonNull
  public final ViewDialogTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView recyclerCartItems;

  @NonNull
  public final TextView textViewYourCartEmpty;

  private DialogGoldCartManagementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonGotoNextFromCart,
      @NonNull ViewDialogTopbarBinding layoutTopbar, @NonNull RecyclerView recyclerCartItems,
      @NonNull TextView textViewYourCartEmpty) {
    this.rootView = rootView;
    this.buttonGotoNextFromCart = buttonGotoNextFromCart;
    this.layoutTopbar = layoutTopbar;
    this.recyclerCartItems = recyclerCartItems;
    this.textViewYourCartEmpty = textViewYourCartEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldCartManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldCartManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, which bind
    // needs. Any attaching to the parent happens afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gold_cart_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldCartManagementBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. For example, if recycler_cart_items and
    // text_view_your_cart_empty are both absent, the message names recycler_cart_items.
    missingId: {
      id = R.id.button_goto_next_from_cart;
      MaterialButton buttonGotoNextFromCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoNextFromCart == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      View layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }
      // The top bar is wrapped only after its view is found, so the nested bind never receives
      // null.
      ViewDialogTopbarBinding binding_layoutTopbar = ViewDialogTopbarBinding.bind(layoutTopbar);

      id = R.id.recycler_cart_items;
      RecyclerView recyclerCartItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCartItems == null) {
        break missingId;
      }

      id = R.id.text_view_your_cart_empty;
      TextView textViewYourCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourCartEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; any other root class throws ClassCastException,
      // not the NullPointerException below.
      return new DialogGoldCartManagementBinding((LinearLayoutCompat) rootView,
          buttonGotoNextFromCart, binding_layoutTopbar, recyclerCartItems, textViewYourCartEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
