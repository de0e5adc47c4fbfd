/*
 * Holds direct references to the views of the item_task_frag_top layout, so callers can reach its
 * sign-in area, two count rows and five text fields without doing their own id lookups. Instances
 * come only from bind. Callers either use bind on an existing view tree or use one of the two
 * inflate methods, which create the tree and then pass its root to bind. bind checks every
 * required child in a fixed order and stops at the first missing one, so a constructed binding
 * always has all ten child fields set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemTaskFragTopBinding implements ViewBinding {
  /**
   * The root view, exposed through getRoot rather than as a field; it is the same object that was
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llSign;

  @NonNull
  public final ConstraintLayout llYunbiCount;

  @NonNull
  public final LinearLayout llYunzuanCount;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvMyMoney;

  @NonNull
  public final TextView tvMyYunzuan;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYunbiTip;

  @NonNull
  public final TextView tvYunzuanTip;

  /**
   * Private, so every instance goes through bind's null checks; the constructor only stores its
   * arguments.
   */
  private ItemTaskFragTopBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llSign,
      @NonNull ConstraintLayout llYunbiCount, @NonNull LinearLayout llYunzuanCount,
      @NonNull LinearLayout topLl, @NonNull TextView tvMyMoney, @NonNull TextView tvMyYunzuan,
      @NonNull TextView tvSignIn, @NonNull TextView tvTip, @NonNull TextView tvYunbiTip,
      @NonNull TextView tvYunzuanTip) {
    this.rootView = rootView;
    this.llSign = llSign;
    this.llYunbiCount = llYunbiCount;
    this.llYunzuanCount = llYunzuanCount;
    this.topLl = topLl;
    this.tvMyMoney = tvMyMoney;
    this.tvMyYunzuan = tvMyYunzuan;
    this.tvSignIn = tvSignIn;
    this.tvTip = tvTip;
    this.tvYunbiTip = tvYunbiTip;
    this.tvYunzuanTip = tvYunzuanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * must add it to a container.
   */
  @NonNull
  public static ItemTaskFragTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFragTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // always left to the next step.
    View root = inflater.inflate(R.layout.item_task_frag_top, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFragTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block is left early at the first missing view. Its last statement returns, so
    // only a break reaches the code after it. If ll_sign and tv_tip were both absent, only ll_sign
    // would be reported.
    missingId: {
      id = R.id.ll_sign;
      FrameLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_yunbi_count;
      ConstraintLayout llYunbiCount = ViewBindings.findChildViewById(rootView, id);
      if (llYunbiCount == null) {
        break missingId;
      }

      id = R.id.ll_yunzuan_count;
      LinearLayout llYunzuanCount = ViewBindings.findChildViewById(rootView, id);
      if (llYunzuanCount == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_my_money;
      TextView tvMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_yunzuan;
      TextView tvMyYunzuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyYunzuan == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yunbi_tip;
      TextView tvYunbiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYunbiTip == null) {
        break missingId;
      }

      id = R.id.tv_yunzuan_tip;
      TextView tvYunzuanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYunzuanTip == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a view of another type gives a ClassCastException here,
      // after all children were found.
      return new ItemTaskFragTopBinding((LinearLayout) rootView, llSign, llYunbiCount,
          llYunzuanCount, topLl, tvMyMoney, tvMyYunzuan, tvSignIn, tvTip, tvYunbiTip, tvYunzuanTip);
    }
    // Turns the id of the first missing view into its resource name, so the message names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
