/*
 * Binds the touping_portrait_channel_item layout to typed fields, with a LinearLayout as root. The
 * children are an AppCompatImageView, a ShapeLinearLayout, two TextViews and an AppCompatTextView.
 * inflate creates the tree, attaches it to a parent only when asked, and passes the root to bind.
 * bind finds the five children by id in a fixed order and builds the holder only when every lookup
 * returns a view. Some ids are camelCase and others use underscores, yet every field name is
 * camelCase.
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

public final class ToupingPortraitChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids. R.id.imgStatus becomes imgStatus, while R.id.tv_name becomes
   * tvName, so the id must be spelled as written in the layout.
   */
  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final ShapeLinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as AppCompatTextView, while tvName and tvTime are plain TextView. Assigning the lookup
   * result casts to the declared class, so the layout must use a matching class here.
   */
  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after all five lookups have succeeded, so no field is null.
   */
  private ToupingPortraitChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgStatus, @NonNull ShapeLinearLayout llStatus,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llStatus = llStatus;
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
  public static ToupingPortraitChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToupingPortraitChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater builds layout params for that parent without
    // attaching the view. The add is done by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.touping_portrait_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToupingPortraitChannelItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.imgStatus;
      // Lookups run as imgStatus, llStatus, tv_name, tvStatus, tv_time. For example, if llStatus
      // and tv_time are both missing, the break happens at llStatus and only that id is reported.
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      // A view with this id whose class is not a ShapeLinearLayout passes the null check but
      // throws ClassCastException on this assignment.
      ShapeLinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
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

      // The root is cast to LinearLayout only after all children are found, so a different root
      // class fails here and not with the missing-view message.
      return new ToupingPortraitChannelItemBinding((LinearLayout) rootView, imgStatus, llStatus,
          tvName, tvStatus, tvTime);
    }
    // getResourceName resolves the failing int id to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
