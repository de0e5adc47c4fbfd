/*
 * Gives typed access to the six required views of the activity_warm_start_ad layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads
 * or hand an existing root to bind. Both paths end in bind, which looks up each child by id and
 * either builds the binding or throws, naming the first absent view. All fields are final and set
 * once in the private constructor, so a binding always describes one fixed view tree.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.VDHLayout;
import org.evvovo.fungolive.R;

public final class ActivityWarmStartAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSlpashBgAd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconOfficial;

  /**
   * A ConstraintLayout found beneath the root, and a separate object from the root
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout iconWrapper;

  @NonNull
  public final AppCompatImageView imgFloatView;

  @NonNull
  public final VDHLayout vdhLayout;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityWarmStartAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSlpashBgAd, @NonNull ImageView icon, @NonNull ImageView iconOfficial,
      @NonNull ConstraintLayout iconWrapper, @NonNull AppCompatImageView imgFloatView,
      @NonNull VDHLayout vdhLayout) {
    this.rootView = rootView;
    this.flSlpashBgAd = flSlpashBgAd;
    this.icon = icon;
    this.iconOfficial = iconOfficial;
    this.iconWrapper = iconWrapper;
    this.imgFloatView = imgFloatView;
    this.vdhLayout = vdhLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityWarmStartAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarmStartAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens in the
    // next step, which calls addView on parent and so needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_warm_start_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarmStartAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing view in this order is reported. For example, with icon and vdhLayout
    // both absent, the loop breaks at icon, and the message names icon alone.
    missingId: {
      id = R.id.fl_slpash_bg_ad;
      FrameLayout flSlpashBgAd = ViewBindings.findChildViewById(rootView, id);
      if (flSlpashBgAd == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_official;
      ImageView iconOfficial = ViewBindings.findChildViewById(rootView, id);
      if (iconOfficial == null) {
        break missingId;
      }

      id = R.id.icon_wrapper;
      ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.imgFloatView;
      AppCompatImageView imgFloatView = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatView == null) {
        break missingId;
      }

      id = R.id.vdhLayout;
      VDHLayout vdhLayout = ViewBindings.findChildViewById(rootView, id);
      if (vdhLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new ActivityWarmStartAdBinding((ConstraintLayout) rootView, flSlpashBgAd, icon,
          iconOfficial, iconWrapper, imgFloatView, vdhLayout);
    }
    // Maps the last id tried to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
