/*
 * Wraps the recycler_empty_focus_page layout, a LinearLayout root with five id'd children, in one
 * object of public final references. The inflate overloads create the tree and end in bind. bind
 * resolves iv_status_tip, ll_empty, ll_login_tip, tv_login and tv_status_tip in that order and
 * stops at the first missing id with a NullPointerException. Only after all five are found does it
 * cast the root and build the instance.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerEmptyFocusPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusTip;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoginTip;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvStatusTip;

  private RecyclerEmptyFocusPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusTip, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llLoginTip, @NonNull TextView tvLogin,
      @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
    this.ivStatusTip = ivStatusTip;
    this.llEmpty = llEmpty;
    this.llLoginTip = llLoginTip;
    this.tvLogin = tvLogin;
    this.tvStatusTip = tvStatusTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerEmptyFocusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerEmptyFocusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    // Attaching to parent, which must then be non-null, is done by the addView below.
    View root = inflater.inflate(R.layout.recycler_empty_focus_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEmptyFocusPageBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, and the target type comes from this variable. So
    // a view of another class under iv_status_tip fails with ClassCastException rather than
    // returning null.
    ImageView ivStatusTip = ViewBindings.findChildViewById(rootView, R.id.iv_status_tip);
    if (ivStatusTip == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_status_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
    if (llEmpty == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ll_empty);
      // Because the checks run in field order, a layout missing both ll_empty and tv_login reports
      // only ll_empty in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llLoginTip = ViewBindings.findChildViewById(rootView, R.id.ll_login_tip);
    if (llLoginTip == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ll_login_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tv_login);
    if (tvLogin == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_login);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvStatusTip = ViewBindings.findChildViewById(rootView, R.id.tv_status_tip);
    if (tvStatusTip == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_status_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecyclerEmptyFocusPageBinding((LinearLayout) rootView, ivStatusTip, llEmpty,
        llLoginTip, tvLogin, tvStatusTip);
  }
}
