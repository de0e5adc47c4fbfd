/*
 * Gives named, typed access to the views of the fragment_gdt layout. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. On success the private constructor
 * stores every view in a final field, so each binding stays tied to the one view tree it was built
 * from. The root FrameLayout is exposed twice: through getRoot and as frameParent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RatingBar;
import org.melvetor.danmaku.view.CircleImageView;
import org.melvetor.danmaku.view.RectangleLayout;
import org.melvetor.danmaku.view.RoundImageView;

/**
 * Instances come only from bind, so every public field refers to a view that existed under the
 * root when bind ran.
 */
public final class FragmentGdtBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as the concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clClose;

  /**
   * Not found by id: bind stores the root view itself here, so frameParent and getRoot() are the
   * same object.
   */
  @NonNull
  public final FrameLayout frameParent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final CircleImageView ivAvata;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RectangleLayout recImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vAvata;

  @NonNull
  public final View vDivider;

  @NonNull
  public final RelativeLayout vDown;

  @NonNull
  public final RelativeLayout vGdt;

  @NonNull
  public final View viewClose;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private FragmentGdtBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clClose,
      @NonNull FrameLayout frameParent, @NonNull AppCompatImageView imgClose,
      @NonNull CircleImageView ivAvata, @NonNull RoundImageView ivImg,
      @NonNull FrameLayout layoutAd, @NonNull RatingBar ratingBar, @NonNull RectangleLayout recImg,
      @NonNull TextView tvDesc, @NonNull TextView tvDown, @NonNull TextView tvSource,
      @NonNull TextView tvTitle, @NonNull RelativeLayout vAvata, @NonNull View vDivider,
      @NonNull RelativeLayout vDown, @NonNull RelativeLayout vGdt, @NonNull View viewClose) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.frameParent = frameParent;
    this.imgClose = imgClose;
    this.ivAvata = ivAvata;
    this.ivImg = ivImg;
    this.layoutAd = layoutAd;
    this.ratingBar = ratingBar;
    this.recImg = recImg;
    this.tvDesc = tvDesc;
    this.tvDown = tvDown;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.vAvata = vAvata;
    this.vDivider = vDivider;
    this.vDown = vDown;
    this.vGdt = vGdt;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's layout_ attributes are not turned into
   * layout params until the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params and the addView
    // below does the attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is absent the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. The cast comes after the clClose lookup, so a root of another
   * type that has a clClose child fails with ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public static FragmentGdtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path with id still set to the failing view. Reaching
    // the return inside the block means all sixteen lookups succeeded.
    missingId: {
      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      // No id and no null check here, so this step can never send control to the error path.
      FrameLayout frameParent = (FrameLayout) rootView;

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_avata;
      CircleImageView ivAvata = ViewBindings.findChildViewById(rootView, id);
      if (ivAvata == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RectangleLayout recImg = ViewBindings.findChildViewById(rootView, id);
      if (recImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_avata;
      RelativeLayout vAvata = ViewBindings.findChildViewById(rootView, id);
      if (vAvata == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_down;
      RelativeLayout vDown = ViewBindings.findChildViewById(rootView, id);
      if (vDown == null) {
        break missingId;
      }

      id = R.id.v_gdt;
      RelativeLayout vGdt = ViewBindings.findChildViewById(rootView, id);
      if (vGdt == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new FragmentGdtBinding((FrameLayout) rootView, clClose, frameParent, imgClose,
          ivAvata, ivImg, layoutAd, ratingBar, recImg, tvDesc, tvDown, tvSource, tvTitle, vAvata,
          vDivider, vDown, vGdt, viewClose);
    }
    // Reached only through a break, and every break follows an assignment to id. For example, if
    // both clClose and viewClose are absent, id holds clClose, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch. The message ends with the
    // getResourceName result, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
