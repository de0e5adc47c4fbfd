/*
 * Wraps the player_vod_control_time layout, exposing its LinearLayout root, an ImageView, a plain
 * View, a RecyclerView and a TextView as fields. The inflate overloads create the tree and
 * delegate to bind, which resolves the four children by id in a fixed order and throws at the
 * first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVodControlTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockSwitcher;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTime;

  private PlayerVodControlTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clockSwitcher, @NonNull View line, @NonNull RecyclerView recycleView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clockSwitcher = clockSwitcher;
    this.line = line;
    this.recycleView = recycleView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater only. The manual addView below means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.player_vod_control_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlTimeBinding bind(@NonNull View rootView) {
    int id;
    // The sequence is clock_switcher, line, recycleView, tv_time. A null from any of them breaks
    // out with id on that child, so a missing line is reported even if later children are also
    // missing.
    missingId: {
      id = R.id.clock_switcher;
      ImageView clockSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (clockSwitcher == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so a view of any type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four children were found; the cast still requires a LinearLayout root.
      return new PlayerVodControlTimeBinding((LinearLayout) rootView, clockSwitcher, line,
          recycleView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
