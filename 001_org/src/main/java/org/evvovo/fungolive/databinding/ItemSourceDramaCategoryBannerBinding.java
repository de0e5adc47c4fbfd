/*
 * Wraps the item_source_drama_category_banner layout, exposing its banner image and banner text
 * through typed fields. The inflate overloads create the tree and pass it to bind, which finds the
 * image first and then the text. If either is absent, bind throws a NullPointerException whose
 * message holds the resource name of the first missing view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemSourceDramaCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatTextView tvBanner;

  private ItemSourceDramaCategoryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull AppCompatTextView tvBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceDramaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceDramaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the banner root, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_source_drama_category_banner, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceDramaCategoryBannerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The image is checked first. If only tvBanner is missing, id ends as R.id.tvBanner; if both
    // are missing, the message names imgBanner, because the search stops at the first miss.
    missingId: {
      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSourceDramaCategoryBannerBinding((ConstraintLayout) rootView, imgBanner,
          tvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
