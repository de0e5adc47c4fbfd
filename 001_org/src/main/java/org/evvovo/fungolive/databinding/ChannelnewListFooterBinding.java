/*
 * Binds the list footer layout, whose root is a RelativeLayout, to fields for its load view, its
 * "more" text and its "more" container. Both inflate methods inflate without attaching and then
 * hand the root to bind. bind checks the three children in a fixed order and throws, naming the
 * first one that is missing. videoListFooter is filled from the root itself and needs no lookup.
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

public final class ChannelnewListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLoadView;

  @NonNull
  public final TextView bottomMoreText;

  @NonNull
  public final LinearLayout bottomMoreView;

  @NonNull
  public final RelativeLayout videoListFooter;

  private ChannelnewListFooterBinding(@NonNull RelativeLayout rootView,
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
  public static ChannelnewListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.channelnew_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewListFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bottom_load_view, bottom_more_text, bottom_more_view. For
    // example, if the load view is found but the text is not, id stays at bottom_more_text and the
    // third lookup never runs.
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

      // videoListFooter is the root view itself rather than a looked-up child, so it is the same
      // object getRoot returns. It has no id check, and id keeps its last value here.
      RelativeLayout videoListFooter = (RelativeLayout) rootView;

      // The root is cast twice, once for rootView and once for videoListFooter; a root that is not
      // a RelativeLayout fails with ClassCastException at the earlier cast.
      return new ChannelnewListFooterBinding((RelativeLayout) rootView, bottomLoadView,
          bottomMoreText, bottomMoreView, videoListFooter);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
