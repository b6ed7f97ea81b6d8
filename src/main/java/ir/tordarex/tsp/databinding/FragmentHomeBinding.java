/*
 * Binds the home screen's two buttons, one for drafted invoices and one for a new invoice, under a
 * LinearLayout root. bind looks them up in that order and throws, naming the first one missing.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.tordarex.tsp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDraftedInvoices;

  @NonNull
  public final MaterialButton buttonNewInvoice;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDraftedInvoices,
      @NonNull MaterialButton buttonNewInvoice) {
    this.rootView = rootView;
    this.buttonDraftedInvoices = buttonDraftedInvoices;
    this.buttonNewInvoice = buttonNewInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the root itself; attaching, if wanted, is done
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both buttons are gone the message names button_drafted_invoices.
      id = R.id.button_drafted_invoices;
      MaterialButton buttonDraftedInvoices = ViewBindings.findChildViewById(rootView, id);
      if (buttonDraftedInvoices == null) {
        break missingId;
      }

      id = R.id.button_new_invoice;
      MaterialButton buttonNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewInvoice == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonDraftedInvoices,
          buttonNewInvoice);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
