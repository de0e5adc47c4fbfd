/*
 * Binds a footer layout rooted at a RelativeLayout, with two LinearLayouts and a TextView as
 * children. videoListFooter refers to the root itself. Each inflate path ends in bind, which
 * throws a NullPointerException naming the first missing child id. Only when all three children
 * are found does bind call the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class VideoListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLoadView;

  @NonNull
  public final TextView bottomMoreText;

  @NonNull
  public final LinearLayout bottomMoreView;

  /**
   * Holds the same object as rootView, exposed publicly, while getRoot returns it for the
   * ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout videoListFooter;

  private VideoListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLoadView, @NonNull TextView bottomMoreText,
      @NonNull LinearLayout bottomMoreView, @NonNull RelativeLayout videoListFooter) {
    this.rootView = rootView;
    this.bottomLoadView = bottomLoadView;
    this.bottomMoreText = bottomMoreText;
    this.bottomMoreView = bottomMoreView;
    this.videoListFooter = videoListFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.video_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is bottom_load_view, bottom_more_text, bottom_more_view. If bottom_load_view is
    // present but bottom_more_text is absent, id still holds R.id.bottom_more_text and that is the
    // name in the message.
    missingId: {
      id = R.id.bottom_load_view;
      LinearLayout bottomLoadView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadView == null) {
        break missingId;
      }

      id = R.id.bottom_more_text;
      TextView bottomMoreText = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreText == null) {
        break missingId;
      }

      id = R.id.bottom_more_view;
      LinearLayout bottomMoreView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot break out. A root of another class
      // throws ClassCastException here, before the constructor call.
      RelativeLayout videoListFooter = (RelativeLayout) rootView;

      // Both root arguments are the same RelativeLayout object.
      return new VideoListFooterBinding((RelativeLayout) rootView, bottomLoadView, bottomMoreText,
          bottomMoreView, videoListFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
