/*
 * Binds the favorite-stuff row layout: a LinearLayout root with a MaterialCheckBox and two
 * TextViews for the stuff's name and details. The inflate overloads inflate the layout unattached,
 * add it to parent only on request, and pass the root to bind. bind looks up the three views in
 * order and throws a NullPointerException naming the first missing id.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.tordarex.tsp.R;

public final class ItemFavoriteStuffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxFavorite;

  @NonNull
  public final TextView textViewStuffDetails;

  @NonNull
  public final TextView textViewStuffName;

  private ItemFavoriteStuffBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxFavorite,
      @NonNull TextView textViewStuffDetails,
      @NonNull TextView textViewStuffName) {
    this.rootView = rootView;
    this.checkBoxFavorite = checkBoxFavorite;
    this.textViewStuffDetails = textViewStuffDetails;
    this.textViewStuffName = textViewStuffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteStuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView. With false, parent only supplies
   * layout params.
   */
  @NonNull
  public static ItemFavoriteStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteStuffBinding bind(@NonNull View rootView) {
    int id;
    // Only a run in which all three lookups return non-null reaches the constructor; otherwise id
    // names the failed one.
    missingId: {
      id = R.id.check_box_favorite;
      MaterialCheckBox checkBoxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFavorite == null) {
        break missingId;
      }

      id = R.id.text_view_stuff_details;
      TextView textViewStuffDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewStuffDetails == null) {
        break missingId;
      }

      id = R.id.text_view_stuff_name;
      TextView textViewStuffName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStuffName == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemFavoriteStuffBinding((LinearLayout) rootView, checkBoxFavorite, textViewStuffDetails, textViewStuffName);
    }
    // Builds the message from the id's resource name, not its number, so the missing view can be
    // identified in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
