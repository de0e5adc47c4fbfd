/*
 * Binds the portrait_channel_item layout, a LinearLayout root holding six views looked up by id: a
 * name text, a time text, a tag view, and an image, container and text under the status names.
 * inflate either creates the tree, optionally adding it to a parent, or bind accepts a tree
 * already built. bind returns a binding only once all six lookups succeed.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.ChannelTagView;

public final class PortraitChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final ShapeLinearLayout llStatus;

  @NonNull
  public final ChannelTagView tagView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private PortraitChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgStatus, @NonNull ShapeLinearLayout llStatus,
      @NonNull ChannelTagView tagView, @NonNull TextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llStatus = llStatus;
    this.tagView = tagView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned View is the layout root itself.
    // parent only supplies layout params, and addView below does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.portrait_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed null check exits this block with id
    // naming the missing view. The six lookups run in a fixed order, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      ShapeLinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tagView;
      ChannelTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found. A root of
      // another type throws ClassCastException instead of the NullPointerException used for
      // missing ids.
      return new PortraitChannelItemBinding((LinearLayout) rootView, imgStatus, llStatus, tagView,
          tvName, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
