/*
 * Wraps the player_vod_control_feedback_vertical layout, exposing its RelativeLayout root, a
 * feedback TextView, a close ImageView, a RecyclerView and a title TextView, plus the root once
 * more as loginPopLayout. The inflate overloads build the tree and call bind, which resolves four
 * children by id in a fixed order and throws at the first one absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVodControlFeedbackVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeedBack;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView, taken in bind from the root itself and not found by id.
   */
  @NonNull
  public final RelativeLayout loginPopLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private PlayerVodControlFeedbackVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFeedBack, @NonNull ImageView close,
      @NonNull RelativeLayout loginPopLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedBack = btnFeedBack;
    this.close = close;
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
  public static PlayerVodControlFeedbackVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlFeedbackVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params. The addView call below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_vod_control_feedback_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlFeedbackVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the child just looked up. If btn_feedBack and close are found but
    // recycleView is not, the message names recycleView.
    missingId: {
      id = R.id.btn_feedBack;
      TextView btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast and reused here instead of looked up, so it has no id check. This cast
      // fails first if the root is not a RelativeLayout.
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

      return new PlayerVodControlFeedbackVerticalBinding((RelativeLayout) rootView, btnFeedBack,
          close, loginPopLayout, recycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
