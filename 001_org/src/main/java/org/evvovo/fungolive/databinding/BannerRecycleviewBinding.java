/*
 * Binds R.layout.banner_recycleview, a ConstraintLayout holding a BannerRecycler and a
 * BannerDotView. inflate builds the tree and calls bind. bind looks up both children by ID and
 * then wraps them, or throws a NullPointerException naming the first one that is missing.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.BannerDotView;
import org.evvovo.v4.widget.BannerRecycler;

public final class BannerRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerDotView bannerDotView;

  @NonNull
  public final BannerRecycler bannerRV;

  private BannerRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerDotView bannerDotView, @NonNull BannerRecycler bannerRV) {
    this.rootView = rootView;
    this.bannerDotView = bannerDotView;
    this.bannerRV = bannerRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if requested. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.banner_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    // banner_dotView is checked before bannerRV, so when both are missing only banner_dotView is
    // reported.
    missingId: {
      id = R.id.banner_dotView;
      BannerDotView bannerDotView = ViewBindings.findChildViewById(rootView, id);
      if (bannerDotView == null) {
        break missingId;
      }

      id = R.id.bannerRV;
      BannerRecycler bannerRV = ViewBindings.findChildViewById(rootView, id);
      if (bannerRV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new BannerRecycleviewBinding((ConstraintLayout) rootView, bannerDotView, bannerRV);
    }
    // Turns the ID left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
