/*
 * Inflates or wraps the layout_banner_hall_item layout, holding its CardView root (also exposed as
 * cardview) and three required descendants: a FrameLayout, a RoundHeadView and a TextView. inflate
 * delegates to bind, which checks each descendant in turn and builds the binding only when all
 * three are found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RoundHeadView;

public final class LayoutBannerHallItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final FrameLayout frameAdLayout;

  @NonNull
  public final RoundHeadView ivHead;

  @NonNull
  public final TextView tvName;

  private LayoutBannerHallItemBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull FrameLayout frameAdLayout, @NonNull RoundHeadView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.frameAdLayout = frameAdLayout;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerHallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument overload with a null parent and no attach, so the root gets no
    // layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_hall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerHallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      CardView cardview = (CardView) rootView;

      // id is overwritten before each search so that, after a break, it names exactly the
      // descendant that was missing. For example, a layout lacking tv_name reaches the throw with
      // id equal to R.id.tv_name.
      id = R.id.frame_ad_layout;
      FrameLayout frameAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameAdLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutBannerHallItemBinding((CardView) rootView, cardview, frameAdLayout, ivHead,
          tvName);
    }
    // The message joins the fixed prefix with the full resource name, which getResourceName
    // returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
