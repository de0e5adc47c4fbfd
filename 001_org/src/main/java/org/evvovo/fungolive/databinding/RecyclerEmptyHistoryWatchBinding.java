/*
 * Gives typed access to the recycler_empty_history_watch layout, a ConstraintLayout root holding
 * ll_layout, tv_action and tv_tip. Both inflate overloads end in bind. bind looks the three ids up
 * in that order and throws a NullPointerException with the resource name of the first one not
 * found; otherwise it stores the root and children in a new instance.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerEmptyHistoryWatchBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTip;

  private RecyclerEmptyHistoryWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvAction, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerEmptyHistoryWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerEmptyHistoryWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. A true attachToParent
    // adds it to parent afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_empty_history_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEmptyHistoryWatchBinding bind(@NonNull View rootView) {
    LinearLayout llLayout = ViewBindings.findChildViewById(rootView, R.id.ll_layout);
    if (llLayout == null) {
      // getResourceName turns the integer id into its package-qualified name for the message,
      // ending in id/ll_layout here.
      String missingId =
          rootView.getResources().getResourceName(R.id.ll_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
    if (tvAction == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_action);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
    if (tvTip == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecyclerEmptyHistoryWatchBinding((ConstraintLayout) rootView, llLayout, tvAction,
        tvTip);
  }
}
