/*
 * Binds the favourites screen, whose one looked-up view is a RecyclerView under a LinearLayout
 * root.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tordarex.tsp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFavorites;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFavorites) {
    this.rootView = rootView;
    this.recyclerFavorites = recyclerFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then adds it to the parent
    // only if asked.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error below always names recycler_favorites.
    missingId: {
      id = R.id.recycler_favorites;
      RecyclerView recyclerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorites == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, not the missing-view error.
      return new FragmentFavoritesBinding((LinearLayout) rootView, recyclerFavorites);
    }
    // The resource name is fetched only on failure, so a successful bind costs just the one
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
