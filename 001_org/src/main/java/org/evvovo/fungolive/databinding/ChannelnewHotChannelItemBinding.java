/*
 * Holds typed references to the four required child views of the hot-channel item layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id and throws if any is absent, so a returned instance always has all four fields set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.ShortVideoHeadView;

public final class ChannelnewHotChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShortVideoHeadView img;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  private ChannelnewHotChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShortVideoHeadView img, @NonNull TextView tvName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelnewHotChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: there is no parent, so nothing is attached and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewHotChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below instead. When
    // attachToParent is true the parent must therefore be non-null, or addView fails. The parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.channelnew_hot_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewHotChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on the first missing view the labeled break leaves it
    // holding that view's id. The lookups after a failure never run.
    missingId: {
      id = R.id.img;
      ShortVideoHeadView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ChannelnewHotChannelItemBinding((ConstraintLayout) rootView, img, tvName,
          tvSubTitle, tvTime);
    }
    // Resolves the failing id to its full resource name. For example, if only tv_time is absent,
    // the message ends with a name of the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
