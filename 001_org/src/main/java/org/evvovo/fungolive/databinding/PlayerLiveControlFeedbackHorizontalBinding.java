/*
 * Binds the views of the player_live_control_feedback_horizontal layout to typed fields, either
 * after inflating that layout or on an existing tree passed to bind. bind looks up each required
 * child by id below the root and throws NullPointerException naming the first one missing. The
 * root itself is stored both as rootView and as loginPopLayout.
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

/**
 * 横屏的反馈悬浮
 */
public final class PlayerLiveControlFeedbackHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeedBack;

  /**
   * Typed only as View, so bind accepts a view of any class under the line id.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView: it is assigned from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout loginPopLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private PlayerLiveControlFeedbackHorizontalBinding(@NonNull RelativeLayout rootView,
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
  public static PlayerLiveControlFeedbackHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlFeedbackHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root while the parent still
    // supplies layout params. Attaching is done by hand below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.player_live_control_feedback_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlFeedbackHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing view. With
    // btn_feedBack present and line missing, the message names line, and recycleView is never
    // searched.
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

      // The root is cast, not looked up, so a root other than RelativeLayout fails with
      // ClassCastException before the later lookups run.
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

      return new PlayerLiveControlFeedbackHorizontalBinding((RelativeLayout) rootView, btnFeedBack,
          line, loginPopLayout, recycleView, tvTitle);
    }
    // getResourceName yields the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
