/*
 * Binds the fragment_ijk_vod_player layout: a FrameLayout root plus four children found by id,
 * three FrameLayouts and a ProgressBar. inflate creates the tree, adds it to a parent only when
 * asked, and calls bind. bind either returns a binding holding every view or throws a
 * NullPointerException carrying the resource name of the first absent id. The root is exposed
 * twice, through getRoot and as contentTop.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class FragmentIjkVodPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind stores the root view itself here, so contentTop and getRoot() are
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentTop;

  @NonNull
  public final FrameLayout layoutDanm;

  @NonNull
  public final FrameLayout layoutUiContent;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ProgressBar videoProgress;

  private FragmentIjkVodPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentTop, @NonNull FrameLayout layoutDanm,
      @NonNull FrameLayout layoutUiContent, @NonNull FrameLayout layoutVideo,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.contentTop = contentTop;
    this.layoutDanm = layoutDanm;
    this.layoutUiContent = layoutUiContent;
    this.layoutVideo = layoutVideo;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIjkVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIjkVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. With
    // false, attaching is left to the caller.
    View root = inflater.inflate(R.layout.fragment_ijk_vod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIjkVodPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any id is assigned and cannot break, so a non-FrameLayout root throws
      // ClassCastException here. Every break below follows an assignment to id, so id is always
      // set on the error path.
      FrameLayout contentTop = (FrameLayout) rootView;

      id = R.id.layout_danm;
      FrameLayout layoutDanm = ViewBindings.findChildViewById(rootView, id);
      if (layoutDanm == null) {
        break missingId;
      }

      id = R.id.layout_uiContent;
      FrameLayout layoutUiContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutUiContent == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // Last lookup: a missing ProgressBar is reported only if the three FrameLayout lookups
      // before it succeeded.
      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      return new FragmentIjkVodPlayerBinding((FrameLayout) rootView, contentTop, layoutDanm,
          layoutUiContent, layoutVideo, videoProgress);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
