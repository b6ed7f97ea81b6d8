/*
 * Binds the drafted invoices screen: a list, and the text shown when that list is empty. inflate
 * creates the layout, and bind finds both views, throwing with the resource name of whichever is
 * missing.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tordarex.tsp.R;

public final class FragmentDraftedInvoicesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDraftedInvoices;

  @NonNull
  public final TextView textViewEmptyList;

  private FragmentDraftedInvoicesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDraftedInvoices,
      @NonNull TextView textViewEmptyList) {
    this.rootView = rootView;
    this.recyclerDraftedInvoices = recyclerDraftedInvoices;
    this.textViewEmptyList = textViewEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftedInvoicesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftedInvoicesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drafted_invoices_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftedInvoicesContainerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, so a half-built binding is never returned.
    missingId: {
      id = R.id.recycler_drafted_invoices;
      RecyclerView recyclerDraftedInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDraftedInvoices == null) {
        break missingId;
      }

      id = R.id.text_view_empty_list;
      // Looked up second, so when both ids are absent the error names recycler_drafted_invoices.
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentDraftedInvoicesContainerBinding((LinearLayout) rootView, recyclerDraftedInvoices, textViewEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
