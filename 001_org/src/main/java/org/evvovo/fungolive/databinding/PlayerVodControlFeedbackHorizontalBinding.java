/*
 * Wraps the player_vod_control_feedback_horizontal layout, exposing its RelativeLayout root, a
 * feedback TextView, a plain View, a RecyclerView and a title TextView. It also exposes the root a
 * second time under another field. The inflate overloads build the tree and hand it to bind, which
 * checks four children by id in order, stops at the first one missing and throws with that id's
 * resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVodControlFeedbackHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeedBack;

  @NonNull
  public final View line;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout loginPopLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private PlayerVodControlFeedbackHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFeedBack, @NonNull View line,
      @NonNull RelativeLayout loginPopLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedBack = btnFeedBack;
    this.line = line;
    this.loginPopLayout = loginPopLayout;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlFeedbackHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlFeedbackHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds only layout params to the inflater. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_vod_control_feedback_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlFeedbackHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the child that came back null.
    // For example, it names R.id.line when btn_feedBack exists but line does not.
    missingId: {
      id = R.id.btn_feedBack;
      TextView btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is made for this field: the root itself is cast and reused. No id check can fail
      // here, and the cast throws if the root is not a RelativeLayout.
      RelativeLayout loginPopLayout = (RelativeLayout) rootView;

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlayerVodControlFeedbackHorizontalBinding((RelativeLayout) rootView, btnFeedBack,
          line, loginPopLayout, recycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
