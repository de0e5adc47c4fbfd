/*
 * Binds the splash screen layout to typed fields for its ten child views, including the ad
 * container, the jump and skip controls, the count-down text and a VDHLayout. inflate turns the
 * layout resource into a view tree and passes it to bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is missing. Callers can also call bind directly on a
 * root they inflated; the binding only holds references, and its constructor does nothing but
 * assign them.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.common.widget.VDHLayout;
import org.evvovo.fungolive.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and every public field
 * is non-null once a binding is returned.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adSplash;

  @NonNull
  public final FrameLayout flJump;

  @NonNull
  public final ImageView imgBottomTag;

  @NonNull
  public final AppCompatImageView imgFloatView;

  @NonNull
  public final ShimmerFrameLayout sfJump;

  @NonNull
  public final View skipView;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final ShapeTextView tvCountDown;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final VDHLayout vdhLayout;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adSplash,
      @NonNull FrameLayout flJump, @NonNull ImageView imgBottomTag,
      @NonNull AppCompatImageView imgFloatView, @NonNull ShimmerFrameLayout sfJump,
      @NonNull View skipView, @NonNull ImageView splashImg, @NonNull ShapeTextView tvCountDown,
      @NonNull TextView tvJump, @NonNull VDHLayout vdhLayout) {
    this.rootView = rootView;
    this.adSplash = adSplash;
    this.flJump = flJump;
    this.imgBottomTag = imgBottomTag;
    this.imgFloatView = imgFloatView;
    this.sfJump = sfJump;
    this.skipView = skipView;
    this.splashImg = splashImg;
    this.tvCountDown = tvCountDown;
    this.tvJump = tvJump;
    this.vdhLayout = vdhLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it; attachment happens below only when asked, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Lookups run in declaration order; the first null result jumps past the return with id still
    // holding that view's id. For example, if flJump is absent, adSplash is found, id becomes
    // R.id.flJump, and the thrown message names that resource.
    missingId: {
      id = R.id.ad_splash;
      FrameLayout adSplash = ViewBindings.findChildViewById(rootView, id);
      if (adSplash == null) {
        break missingId;
      }

      id = R.id.flJump;
      FrameLayout flJump = ViewBindings.findChildViewById(rootView, id);
      if (flJump == null) {
        break missingId;
      }

      id = R.id.imgBottomTag;
      ImageView imgBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTag == null) {
        break missingId;
      }

      id = R.id.imgFloatView;
      AppCompatImageView imgFloatView = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatView == null) {
        break missingId;
      }

      id = R.id.sfJump;
      ShimmerFrameLayout sfJump = ViewBindings.findChildViewById(rootView, id);
      if (sfJump == null) {
        break missingId;
      }

      id = R.id.skipView;
      // skipView is kept as a plain View, so a view of any type with this id satisfies the lookup.
      View skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_img;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      ShapeTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.vdhLayout;
      VDHLayout vdhLayout = ViewBindings.findChildViewById(rootView, id);
      if (vdhLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; otherwise this throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, adSplash, flJump, imgBottomTag,
          imgFloatView, sfJump, skipView, splashImg, tvCountDown, tvJump, vdhLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
