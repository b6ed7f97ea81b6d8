/*
 * Binds the dialog top bar layout: a LinearLayout root holding a close MaterialButton and a title
 * TextView. inflate always passes attachToRoot false, adds the view to parent itself when asked,
 * then calls bind. bind finds both views or throws with the missing one's resource name.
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

import com.google.android.material.button.MaterialButton;

import ir.tordarex.tsp.R;

public final class ViewDialogTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCloseDialog;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private: bind is the only caller, once both views are known to exist.
   */
  private ViewDialogTopbarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCloseDialog, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCloseDialog = buttonCloseDialog;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ViewDialogTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTopbarBinding bind(@NonNull View rootView) {
    int id;
    // The close button is looked up first, so if both views are missing the exception names
    // button_close_dialog.
    missingId: {
      id = R.id.button_close_dialog;
      MaterialButton buttonCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseDialog == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ViewDialogTopbarBinding((LinearLayout) rootView, buttonCloseDialog, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
