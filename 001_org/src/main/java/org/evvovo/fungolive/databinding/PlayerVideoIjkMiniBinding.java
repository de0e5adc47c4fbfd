/*
 * Binds the player_video_ijk_mini layout: a FrameLayout root containing an IjkVideoView with ID
 * buffer and a FrameLayout with ID video_view_wrapper. The inflate overloads load the layout and
 * pass its root to bind. bind finds both children by ID and throws NullPointerException naming the
 * first one missing. Otherwise it builds the binding through the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public final class PlayerVideoIjkMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as IjkVideoView. If the view with ID buffer is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final IjkVideoView buffer;

  @NonNull
  public final FrameLayout videoViewWrapper;

  private PlayerVideoIjkMiniBinding(@NonNull FrameLayout rootView, @NonNull IjkVideoView buffer,
      @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.buffer = buffer;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoIjkMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoIjkMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_video_ijk_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoIjkMiniBinding bind(@NonNull View rootView) {
    // A missing child records its ID and breaks out to the error below.
    int id;
    missingId: {
      // buffer is checked before video_view_wrapper, so when both are absent the error names
      // buffer.
      IjkVideoView buffer = ViewBindings.findChildViewById(rootView, R.id.buffer);
      if (buffer == null) {
        id = R.id.buffer;
        break missingId;
      }

      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, R.id.video_view_wrapper);
      if (videoViewWrapper == null) {
        id = R.id.video_view_wrapper;
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new PlayerVideoIjkMiniBinding((FrameLayout) rootView, buffer, videoViewWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
