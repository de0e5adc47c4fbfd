/*
 * Binds dialog_float_tips, a LinearLayout root with three required TextViews. The root is reused
 * as loginPopLayout instead of being looked up, so getRoot and that field return the same view.
 * inflate builds the tree and calls bind. bind checks login_hint, tvGotIt and tv_tips in that
 * order and throws naming the first absent one.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogFloatTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final LinearLayout loginPopLayout;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvTips;

  private DialogFloatTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView loginHint,
      @NonNull LinearLayout loginPopLayout, @NonNull TextView tvGotIt, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.loginHint = loginHint;
    this.loginPopLayout = loginPopLayout;
    this.tvGotIt = tvGotIt;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from that
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_float_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.login_hint;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, because findChildViewById looks only at
      // descendants of rootView. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout loginPopLayout = (LinearLayout) rootView;

      // Reached only after login_hint was found. If tvGotIt is also absent, the error names
      // tvGotIt, the id held at the moment of the break.
      id = R.id.tvGotIt;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogFloatTipsBinding((LinearLayout) rootView, loginHint, loginPopLayout, tvGotIt,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
