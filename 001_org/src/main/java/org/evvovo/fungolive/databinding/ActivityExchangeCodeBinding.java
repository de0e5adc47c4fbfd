/*
 * Binds the activity_exchange_code layout: a LinearLayout root with an EditText exchange_input and
 * a Button exchange_ok. Both inflate overloads end in bind, which looks up exchange_input then
 * exchange_ok and throws on the first one missing. A returned binding therefore always holds both
 * views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivityExchangeCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText exchangeInput;

  @NonNull
  public final Button exchangeOk;

  private ActivityExchangeCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText exchangeInput, @NonNull Button exchangeOk) {
    this.rootView = rootView;
    this.exchangeInput = exchangeInput;
    this.exchangeOk = exchangeOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent makes it create layout params for the root from that parent.
    // Passing false keeps it from attaching, so the view is added to parent only by the check
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText exchangeInput = ViewBindings.findChildViewById(rootView, R.id.exchange_input);
      if (exchangeInput == null) {
        id = R.id.exchange_input;
        break missingId;
      }
      Button exchangeOk = ViewBindings.findChildViewById(rootView, R.id.exchange_ok);
      if (exchangeOk == null) {
        id = R.id.exchange_ok;
        break missingId;
      }
      return new ActivityExchangeCodeBinding((LinearLayout) rootView, exchangeInput, exchangeOk);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // exchange_ok is absent while exchange_input exists, the message ends in id/exchange_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
