/*
 * Binds the invoice form container: a next button, a step host frame, a loading message and a step
 * title, all under a LinearLayout root. bind finds the four views in that order and throws on the
 * first missing one, so a renamed id fails as soon as the screen is built rather than at first
 * use.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.tordarex.tsp.R;

public final class FragmentInvoiceFormContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final FrameLayout layoutStepHost;

  @NonNull
  public final TextView textViewLoadingMessage;

  @NonNull
  public final TextView textViewStepTitle;

  private FragmentInvoiceFormContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull FrameLayout layoutStepHost,
      @NonNull TextView textViewLoadingMessage, @NonNull TextView textViewStepTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.layoutStepHost = layoutStepHost;
    this.textViewLoadingMessage = textViewLoadingMessage;
    this.textViewStepTitle = textViewStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceFormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attach is false; attaching is done below, and
    // only on request.
    View root = inflater.inflate(R.layout.fragment_invoice_form_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceFormContainerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past construction to the throw, so a binding is only ever built
    // complete.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.layout_step_host;
      FrameLayout layoutStepHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepHost == null) {
        break missingId;
      }

      id = R.id.text_view_loading_message;
      TextView textViewLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadingMessage == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, control falls through to the constructor.
      id = R.id.text_view_step_title;
      TextView textViewStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepTitle == null) {
        break missingId;
      }

      // The root's type is assumed; a different root class throws ClassCastException.
      return new FragmentInvoiceFormContainerBinding((LinearLayout) rootView, buttonNext,
          layoutStepHost, textViewLoadingMessage, textViewStepTitle);
    }
    // For example, a missing next button gives "Missing required view with ID:
    // ir.tordarex.tsp:id/button_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
