/*
 * Gives typed references to the fourteen views of the gold cart list screen layout. These include
 * a search bar and its card, two recycler lists, a skeleton layout, an empty-cart section and a
 * cart-count badge area. Callers use inflate, which inflates the layout and passes the root on, or
 * call bind directly on an existing root. bind resolves each view in field-name order and
 * constructs the object only when all of them are present. Because of that, callers can use every
 * public field without null checks. If any view is absent, a NullPointerException names the first
 * one the lookups missed.
 */
package ir.tordarex.tsp.databinding;

import aglibs.loading.skeleton.layout.SkeletonLinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import ir.tordarex.tsp.R;

public final class FragmentGoldCartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonGotoCartFillingAction;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout layoutEmptyCart;

  @NonNull
  public final ConstraintLayout layoutHorizontalCategoriesWrap;

  @NonNull
  public final RecyclerView recyclerHorizontalCategoryChips;

  @NonNull
  public final RecyclerView recyclerViewGoodsList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialCardView searchViewCard;

  @NonNull
  public final SkeletonLinearLayout skeletonLayout;

  @NonNull
  public final TextView textViewCartCount;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoCategorizedItemsAvailable;

  /**
   * The field name matches its id; its code here shows only that it is a MaterialDivider.
   */
  @NonNull
  public final MaterialDivider view;

  @NonNull
  public final ConstraintLayout viewCartIconWrap;

  /**
   * The constructor is reached only from bind, after all fourteen lookups have succeeded.
   */
  private FragmentGoldCartListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonGotoCartFillingAction, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout layoutEmptyCart,
      @NonNull ConstraintLayout layoutHorizontalCategoriesWrap,
      @NonNull RecyclerView recyclerHorizontalCategoryChips,
      @NonNull RecyclerView recyclerViewGoodsList, @NonNull SearchView searchView,
      @NonNull MaterialCardView searchViewCard, @NonNull SkeletonLinearLayout skeletonLayout,
      @NonNull TextView textViewCartCount, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoCategorizedItemsAvailable,
      @NonNull MaterialDivider view, @NonNull ConstraintLayout viewCartIconWrap) {
    this.rootView = rootView;
    this.buttonGotoCartFillingAction = buttonGotoCartFillingAction;
    this.iconImageView = iconImageView;
    this.layoutEmptyCart = layoutEmptyCart;
    this.layoutHorizontalCategoriesWrap = layoutHorizontalCategoriesWrap;
    this.recyclerHorizontalCategoryChips = recyclerHorizontalCategoryChips;
    this.recyclerViewGoodsList = recyclerViewGoodsList;
    this.searchView = searchView;
    this.searchViewCard = searchViewCard;
    this.skeletonLayout = skeletonLayout;
    this.textViewCartCount = textViewCartCount;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoCategorizedItemsAvailable = textViewNoCategorizedItemsAvailable;
    this.view = view;
    this.viewCartIconWrap = viewCartIconWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent. The optional
    // parent only provides layout parameters. Attaching by hand afterwards keeps the returned root
    // unchanged and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gold_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldCartListBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so when control leaves the block it holds the id that
    // failed.
    int id;
    // A break from any lookup jumps past the return to the exception. For example, if both
    // search_view and text_view_cart_count are absent, only search_view is reported, because it is
    // checked first.
    missingId: {
      id = R.id.button_goto_cart_filling_action;
      MaterialButton buttonGotoCartFillingAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoCartFillingAction == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.layout_empty_cart;
      ConstraintLayout layoutEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCart == null) {
        break missingId;
      }

      id = R.id.layout_horizontal_categories_wrap;
      ConstraintLayout layoutHorizontalCategoriesWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizontalCategoriesWrap == null) {
        break missingId;
      }

      id = R.id.recycler_horizontal_category_chips;
      RecyclerView recyclerHorizontalCategoryChips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHorizontalCategoryChips == null) {
        break missingId;
      }

      id = R.id.recycler_view_goods_list;
      RecyclerView recyclerViewGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoodsList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_card;
      MaterialCardView searchViewCard = ViewBindings.findChildViewById(rootView, id);
      if (searchViewCard == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      SkeletonLinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.text_view_cart_count;
      TextView textViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCartCount == null) {
        break missingId;
      }

      id = R.id.text_view_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.text_view_no_categorized_items_available;
      TextView textViewNoCategorizedItemsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoCategorizedItemsAvailable == null) {
        break missingId;
      }

      id = R.id.view;
      // The generic lookup result is cast to the declared type on assignment. A view of a
      // different class under this id throws ClassCastException instead of being reported as
      // absent.
      MaterialDivider view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_cart_icon_wrap;
      ConstraintLayout viewCartIconWrap = ViewBindings.findChildViewById(rootView, id);
      if (viewCartIconWrap == null) {
        break missingId;
      }

      // This assumes the inflated root is a LinearLayout; any other root class fails with
      // ClassCastException.
      return new FragmentGoldCartListBinding((LinearLayout) rootView, buttonGotoCartFillingAction,
          iconImageView, layoutEmptyCart, layoutHorizontalCategoriesWrap,
          recyclerHorizontalCategoryChips, recyclerViewGoodsList, searchView, searchViewCard,
          skeletonLayout, textViewCartCount, textViewEmptyList,
          textViewNoCategorizedItemsAvailable, view, viewCartIconWrap);
    }
    // The numeric id is turned into its full resource name so the message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
