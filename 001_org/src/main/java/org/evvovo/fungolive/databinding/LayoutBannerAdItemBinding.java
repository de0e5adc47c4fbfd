/*
 * Wraps the layout_banner_ad_item layout, whose single view is a RoundHeadView that is also the
 * root, so getRoot and ivHead return the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RoundHeadView;

public final class LayoutBannerAdItemBinding implements ViewBinding {
  @NonNull
  private final RoundHeadView rootView;

  @NonNull
  public final RoundHeadView ivHead;

  private LayoutBannerAdItemBinding(@NonNull RoundHeadView rootView,
      @NonNull RoundHeadView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RoundHeadView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdItemBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so a null view is the only failure it checks here; it throws
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RoundHeadView.
    RoundHeadView ivHead = (RoundHeadView) rootView;

    return new LayoutBannerAdItemBinding((RoundHeadView) rootView, ivHead);
  }
}
