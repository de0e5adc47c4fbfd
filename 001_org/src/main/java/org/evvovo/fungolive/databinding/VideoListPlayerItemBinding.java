/*
 * Binds a list item layout rooted at a RelativeLayout with two ImageViews and a TextView. It uses
 * the same R.id names source, stamp and title that VideoListMoreItemBinding uses, but has no
 * index. bind resolves the three views in that order, and the inflate overloads end in bind after
 * inflating without attaching.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class VideoListPlayerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView source;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final TextView title;

  private VideoListPlayerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView source,
      @NonNull ImageView stamp, @NonNull TextView title) {
    this.rootView = rootView;
    this.source = source;
    this.stamp = stamp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.video_list_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListPlayerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null stops the search. For example, a missing source reports id/source even if
    // stamp and title are also absent.
    missingId: {
      id = R.id.source;
      ImageView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.stamp;
      ImageView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VideoListPlayerItemBinding((RelativeLayout) rootView, source, stamp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
