/*
 * Holds typed references to the views of the item_gold_cart layout, whose root is a FrameLayout,
 * so callers can reach the card, buttons, texts, progress bar and expandable section without
 * repeated lookups. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each required child by id and calls the private constructor only after all seventeen
 * were found, so an instance never holds a null view. The references are final and set once, and
 * the class keeps no other state.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ir.tordarex.tsp.R;
import ir.tordarex.tsp.ui.generic.CircleLayout;
import ir.tordarex.tsp.ui.generic.ExpandableLayout;

public final class ItemGoldCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it receives to
   * FrameLayout, so that type is fixed here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is a required child of the layout; bind throws rather than leave any
   * of them null, so callers can use them without null checks.
   */
  @NonNull
  public final MaterialButton buttonAddToCart;

  @NonNull
  public final MaterialButton buttonBackToMainPage;

  @NonNull
  public final MaterialButton buttonErrorList;

  @NonNull
  public final MaterialButton buttonExpandItem;

  @NonNull
  public final MaterialCardView cardViewGoldCartItem;

  @NonNull
  public final ExpandableLayout expandableLayoutCartItem;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final LinearLayoutCompat layoutCartItemAddedInfo;

  @NonNull
  public final CircleLayout layoutErrorListWrap;

  @NonNull
  public final CircleLayout layoutExpandWrap;

  @NonNull
  public final ProgressBar progressBarFormGenerating;

  @NonNull
  public final TextView textViewInfoItemPrice;

  @NonNull
  public final TextView textViewInfoWeight;

  @NonNull
  public final TextView textViewOutOfStock;

  @NonNull
  public final MaterialTextView textViewStuffName;

  @NonNull
  public final LinearLayoutCompat viewGoldCartItemHead;

  @NonNull
  public final FrameLayout viewScrollFormWrap;

  /**
   * Private so that bind is the only way to build an instance, which is what backs the non-null
   * fields; the argument order must match the call at the end of bind.
   */
  private ItemGoldCartBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonAddToCart, @NonNull MaterialButton buttonBackToMainPage,
      @NonNull MaterialButton buttonErrorList, @NonNull MaterialButton buttonExpandItem,
      @NonNull MaterialCardView cardViewGoldCartItem,
      @NonNull ExpandableLayout expandableLayoutCartItem,
      @NonNull LinearLayout layoutActionButtons,
      @NonNull LinearLayoutCompat layoutCartItemAddedInfo,
      @NonNull CircleLayout layoutErrorListWrap, @NonNull CircleLayout layoutExpandWrap,
      @NonNull ProgressBar progressBarFormGenerating, @NonNull TextView textViewInfoItemPrice,
      @NonNull TextView textViewInfoWeight, @NonNull TextView textViewOutOfStock,
      @NonNull MaterialTextView textViewStuffName,
      @NonNull LinearLayoutCompat viewGoldCartItemHead, @NonNull FrameLayout viewScrollFormWrap) {
    this.rootView = rootView;
    this.buttonAddToCart = buttonAddToCart;
    this.buttonBackToMainPage = buttonBackToMainPage;
    this.buttonErrorList = buttonErrorList;
    this.buttonExpandItem = buttonExpandItem;
    this.cardViewGoldCartItem = cardViewGoldCartItem;
    this.expandableLayoutCartItem = expandableLayoutCartItem;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutCartItemAddedInfo = layoutCartItemAddedInfo;
    this.layoutErrorListWrap = layoutErrorListWrap;
    this.layoutExpandWrap = layoutExpandWrap;
    this.progressBarFormGenerating = progressBarFormGenerating;
    this.textViewInfoItemPrice = textViewInfoItemPrice;
    this.textViewInfoWeight = textViewInfoWeight;
    this.textViewOutOfStock = textViewOutOfStock;
    this.textViewStuffName = textViewStuffName;
    this.viewGoldCartItemHead = viewGoldCartItemHead;
    this.viewScrollFormWrap = viewScrollFormWrap;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast; it
   * is the same view that was given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root gets no parent-derived
   * layout params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemGoldCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attachToRoot
   * is false there, and attaching is done separately so that bind receives the layout root rather
   * than the parent the inflater would otherwise return.
   */
  @NonNull
  public static ItemGoldCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_cart, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one made by inflate; the root
   * itself must be a FrameLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemGoldCartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a null result leaves it holding the id that
      // failed; lookups run in field order, so if both button_add_to_cart and button_expand_item
      // are absent, only button_add_to_cart is reported.
      id = R.id.button_add_to_cart;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      MaterialButton buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCart == null) {
        break missingId;
      }

      id = R.id.button_back_to_main_page;
      MaterialButton buttonBackToMainPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToMainPage == null) {
        break missingId;
      }

      id = R.id.button_error_list;
      MaterialButton buttonErrorList = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorList == null) {
        break missingId;
      }

      id = R.id.button_expand_item;
      MaterialButton buttonExpandItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandItem == null) {
        break missingId;
      }

      id = R.id.card_view_gold_cart_item;
      MaterialCardView cardViewGoldCartItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGoldCartItem == null) {
        break missingId;
      }

      id = R.id.expandable_layout_cart_item;
      ExpandableLayout expandableLayoutCartItem = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutCartItem == null) {
        break missingId;
      }

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_cart_item_added_info;
      LinearLayoutCompat layoutCartItemAddedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartItemAddedInfo == null) {
        break missingId;
      }

      id = R.id.layout_error_list_wrap;
      CircleLayout layoutErrorListWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorListWrap == null) {
        break missingId;
      }

      id = R.id.layout_expand_wrap;
      CircleLayout layoutExpandWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandWrap == null) {
        break missingId;
      }

      id = R.id.progress_bar_form_generating;
      ProgressBar progressBarFormGenerating = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFormGenerating == null) {
        break missingId;
      }

      id = R.id.textView_info_item_price;
      TextView textViewInfoItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoItemPrice == null) {
        break missingId;
      }

      id = R.id.textView_info_weight;
      TextView textViewInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWeight == null) {
        break missingId;
      }

      id = R.id.text_view_out_of_stock;
      TextView textViewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStock == null) {
        break missingId;
      }

      id = R.id.text_view_stuff_name;
      MaterialTextView textViewStuffName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStuffName == null) {
        break missingId;
      }

      id = R.id.view_gold_cart_item_head;
      LinearLayoutCompat viewGoldCartItemHead = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldCartItemHead == null) {
        break missingId;
      }

      id = R.id.view_scroll_form_wrap;
      FrameLayout viewScrollFormWrap = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollFormWrap == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; this cast is where a layout whose root
      // has another type fails.
      return new ItemGoldCartBinding((FrameLayout) rootView, buttonAddToCart, buttonBackToMainPage,
          buttonErrorList, buttonExpandItem, cardViewGoldCartItem, expandableLayoutCartItem,
          layoutActionButtons, layoutCartItemAddedInfo, layoutErrorListWrap, layoutExpandWrap,
          progressBarFormGenerating, textViewInfoItemPrice, textViewInfoWeight, textViewOutOfStock,
          textViewStuffName, viewGoldCartItemHead, viewScrollFormWrap);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // its full package:type/entry name for the message, and throws Resources.NotFoundException if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
