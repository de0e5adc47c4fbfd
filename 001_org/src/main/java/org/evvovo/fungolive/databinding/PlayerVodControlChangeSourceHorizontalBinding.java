/*
 * Wraps the player_vod_control_change_source_horizontal layout, exposing its LinearLayout root
 * plus a plain View, a RecyclerView and a title TextView as fields. The inflate overloads create
 * the tree and delegate to bind, which resolves the three children in a fixed order and fails on
 * the first one absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVodControlChangeSourceHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private PlayerVodControlChangeSourceHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull RecyclerView recycleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlChangeSourceHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlChangeSourceHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true the caller must
    // supply a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.player_vod_control_change_source_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlChangeSourceHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line, recycleView, tv_title, and the first null breaks out with id set to that
    // child's id. A tree lacking both recycleView and tv_title therefore reports only recycleView.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      // rootView must actually be a LinearLayout or this cast throws before any holder is made.
      return new PlayerVodControlChangeSourceHorizontalBinding((LinearLayout) rootView, line,
          recycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
