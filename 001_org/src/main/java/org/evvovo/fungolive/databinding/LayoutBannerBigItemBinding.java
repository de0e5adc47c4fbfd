/*
 * Inflates or wraps the layout_banner_big_item layout and exposes its CardView root plus seven
 * required descendants, among them a FrameLayout, a RoundHeadView, a ShapeView, a TextView and a
 * plain View. Both inflate overloads finish in bind. bind locates every descendant and fails on
 * the first missing one; only then does it call the private constructor. A constructed binding
 * therefore always holds non-null references in all fields.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RoundHeadView;

public final class LayoutBannerBigItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of looking it
   * up, so the layout root also goes by this name.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final FrameLayout frameAdLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RoundHeadView ivHead;

  @NonNull
  public final ShapeView spvTip;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final View viewClose;

  private LayoutBannerBigItemBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout clClose, @NonNull FrameLayout frameAdLayout,
      @NonNull AppCompatImageView imgClose, @NonNull RoundHeadView ivHead,
      @NonNull ShapeView spvTip, @NonNull TextView tvBannerTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.clClose = clClose;
    this.frameAdLayout = frameAdLayout;
    this.imgClose = imgClose;
    this.ivHead = ivHead;
    this.spvTip = spvTip;
    this.tvBannerTitle = tvBannerTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent while still returning the CardView root that bind expects.
    View root = inflater.inflate(R.layout.layout_banner_big_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBigItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when children are also missing.
      CardView cardview = (CardView) rootView;

      // Lookups go in a fixed order, with clClose first and viewClose last. If both clClose and
      // viewClose were absent, the error would name only clClose, because the break happens at the
      // first null.
      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.frame_ad_layout;
      FrameLayout frameAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameAdLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.spv_tip;
      ShapeView spvTip = ViewBindings.findChildViewById(rootView, id);
      if (spvTip == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new LayoutBannerBigItemBinding((CardView) rootView, cardview, clClose, frameAdLayout,
          imgClose, ivHead, spvTip, tvBannerTitle, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
