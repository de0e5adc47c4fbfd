/*
 * Wraps the horizontal_channel_item layout: a LinearLayoutCompat root with an inner llParent
 * LinearLayoutCompat, the ShapeTextView spv_status, and the tv_name and tv_time TextViews. inflate
 * produces the root, and bind resolves the four children in that order. bind returns a holder only
 * when every child is found; otherwise it throws with the first missing id's name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class HorizontalChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * llParent is a separate view from the root even though both are LinearLayoutCompat; getRoot
   * returns the outer one.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final ShapeTextView spvStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private HorizontalChannelItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llParent, @NonNull ShapeTextView spvStatus,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.spvStatus = spvStatus;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the root itself when asked; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.horizontal_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is llParent, spv_status, tv_name, tv_time. If tv_name is missing, id
      // still holds R.id.tv_name at the break, and tv_time is never searched.
      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.spv_status;
      ShapeTextView spvStatus = ViewBindings.findChildViewById(rootView, id);
      if (spvStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new HorizontalChannelItemBinding((LinearLayoutCompat) rootView, llParent, spvStatus,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
