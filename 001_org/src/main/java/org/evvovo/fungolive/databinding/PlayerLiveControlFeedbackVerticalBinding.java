/*
 * Binds the views of the player_live_control_feedback_vertical layout to typed fields, either
 * after inflating that layout or on an existing tree passed to bind. bind checks each required
 * child by id below the root and throws NullPointerException naming the first one absent. The root
 * doubles as loginPopLayout, and getRoot returns that same object.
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

/**
 * 竖屏的反馈悬浮
 */
public final class PlayerLiveControlFeedbackVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFeedBack;

  /**
   * Bound as ImageView, so a view of another class under the close id makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView close;

  /**
   * Not looked up: bind fills it with the root, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout loginPopLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private PlayerLiveControlFeedbackVerticalBinding(@NonNull RelativeLayout rootView,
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
  public static PlayerLiveControlFeedbackVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlFeedbackVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but without attaching, so the returned view is
    // the layout root. A true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.player_live_control_feedback_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlFeedbackVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id always holds the id under test. If btn_feedBack is found but close is not, the break
    // leaves id set to close, and recycleView and tv_title are never searched.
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

      // A cast rather than a lookup, so id keeps the previous value, and a non-RelativeLayout root
      // raises ClassCastException instead of the missing-view error.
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

      // Reached only after all four lookups succeed; the root cast here cannot fail if the earlier
      // one did not.
      return new PlayerLiveControlFeedbackVerticalBinding((RelativeLayout) rootView, btnFeedBack,
          close, loginPopLayout, recycleView, tvTitle);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
