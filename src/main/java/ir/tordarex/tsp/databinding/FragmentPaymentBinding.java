/*
 * Binds the payment layout: a ScrollView root holding the settlement-method RadioGroup, a TextView
 * for that choice's error and one for the total bill. inflate always ends in bind, which looks up
 * the three views in that order and throws naming the first one missing, so a returned binding
 * never has a null field.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tordarex.tsp.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup radioGroupSettlementMethod;

  @NonNull
  public final TextView textViewSettlementMethodError;

  @NonNull
  public final TextView textViewTotalBill;

  private FragmentPaymentBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup radioGroupSettlementMethod,
      @NonNull TextView textViewSettlementMethodError, @NonNull TextView textViewTotalBill) {
    this.rootView = rootView;
    this.radioGroupSettlementMethod = radioGroupSettlementMethod;
    this.textViewSettlementMethodError = textViewSettlementMethodError;
    this.textViewTotalBill = textViewTotalBill;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView itself only when attachToParent is true. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failed lookup, which the code below turns
    // into the exception message.
    missingId: {
      id = R.id.radio_group_settlement_method;
      RadioGroup radioGroupSettlementMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSettlementMethod == null) {
        break missingId;
      }

      id = R.id.text_view_settlement_method_error;
      TextView textViewSettlementMethodError = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettlementMethodError == null) {
        break missingId;
      }

      id = R.id.text_view_total_bill;
      TextView textViewTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBill == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentPaymentBinding((ScrollView) rootView, radioGroupSettlementMethod,
          textViewSettlementMethodError, textViewTotalBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
