/*
 * Inflates or wraps the layout_ad_player_gromore_5s_video layout and keeps direct references to
 * its FrameLayout root and three required descendants: a FrameLayout, a VideoView and a
 * RelativeLayout. Both inflate overloads end in bind, which is also the entry point for a view
 * inflated elsewhere. The private constructor only stores what bind has already found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutAdPlayerGromore5sVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flListitemVideo;

  @NonNull
  public final VideoView ivListitemVideo;

  @NonNull
  public final RelativeLayout ttAdLogo;

  private LayoutAdPlayerGromore5sVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flListitemVideo, @NonNull VideoView ivListitemVideo,
      @NonNull RelativeLayout ttAdLogo) {
    this.rootView = rootView;
    this.flListitemVideo = flListitemVideo;
    this.ivListitemVideo = ivListitemVideo;
    this.ttAdLogo = ttAdLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlayerGromore5sVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlayerGromore5sVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than
    // parent; attaching is done by hand below, so bind still receives that root.
    View root = inflater.inflate(R.layout.layout_ad_player_gromore_5s_video, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlayerGromore5sVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The children are checked in the order fl_listitem_video, iv_listitem_video, tt_ad_logo.
    // Because id is set before each search, a break leaves it on the first missing child, and that
    // is the only ID reported.
    missingId: {
      id = R.id.fl_listitem_video;
      FrameLayout flListitemVideo = ViewBindings.findChildViewById(rootView, id);
      if (flListitemVideo == null) {
        break missingId;
      }

      id = R.id.iv_listitem_video;
      VideoView ivListitemVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      id = R.id.tt_ad_logo;
      RelativeLayout ttAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ttAdLogo == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new LayoutAdPlayerGromore5sVideoBinding((FrameLayout) rootView, flListitemVideo,
          ivListitemVideo, ttAdLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
