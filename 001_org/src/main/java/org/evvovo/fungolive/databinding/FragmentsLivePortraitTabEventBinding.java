/*
 * Provides typed handles to the fragments_live_portrait_tab_event layout, whose LinearLayout root
 * must contain twelve identified children: a DslTabLayout, a ViewPager2, three RoundImageViews,
 * three text views and four container layouts. Both inflate overloads produce the root and pass it
 * to bind. bind looks up every child in declaration order, then either builds the holder or
 * throws, naming the first absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

/**
 * Instances exist only through bind, so every public field refers to a view found under the bound
 * root and is never null.
 */
public final class FragmentsLivePortraitTabEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAssistRank;

  @NonNull
  public final FrameLayout flPlatformH5;

  /**
   * imgAssistRank1 to imgAssistRank3 are three separate lookups of distinct ids, and each one on
   * its own can make bind fail.
   */
  @NonNull
  public final RoundImageView imgAssistRank1;

  @NonNull
  public final RoundImageView imgAssistRank2;

  @NonNull
  public final RoundImageView imgAssistRank3;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAssistRank;

  @NonNull
  public final TextView tvPlayFrom;

  @NonNull
  public final TextView tvVideoFrom;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The parameter order matches bind's call. tvPlayFrom and tvVideoFrom share the type TextView,
   * and imgAssistRank1 to imgAssistRank3 share RoundImageView. Swapping same-typed arguments would
   * still compile but would bind the wrong view.
   */
  private FragmentsLivePortraitTabEventBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAssistRank, @NonNull FrameLayout flPlatformH5,
      @NonNull RoundImageView imgAssistRank1, @NonNull RoundImageView imgAssistRank2,
      @NonNull RoundImageView imgAssistRank3, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFrom, @NonNull DslTabLayout tabLayout,
      @NonNull AppCompatTextView tvAssistRank, @NonNull TextView tvPlayFrom,
      @NonNull TextView tvVideoFrom, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clAssistRank = clAssistRank;
    this.flPlatformH5 = flPlatformH5;
    this.imgAssistRank1 = imgAssistRank1;
    this.imgAssistRank2 = imgAssistRank2;
    this.imgAssistRank3 = imgAssistRank3;
    this.llContent = llContent;
    this.llFrom = llFrom;
    this.tabLayout = tabLayout;
    this.tvAssistRank = tvAssistRank;
    this.tvPlayFrom = tvPlayFrom;
    this.tvVideoFrom = tvVideoFrom;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsLivePortraitTabEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches by hand, so the root keeps layout params generated from
   * parent even when it is not attached. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentsLivePortraitTabEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_live_portrait_tab_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsLivePortraitTabEventBinding bind(@NonNull View rootView) {
    int id;
    // With twelve lookups in sequence, the exception reports only the first gap. If ll_from and
    // viewpager are both missing, id is R.id.ll_from when the block breaks, and viewpager is never
    // searched.
    missingId: {
      id = R.id.clAssistRank;
      ConstraintLayout clAssistRank = ViewBindings.findChildViewById(rootView, id);
      if (clAssistRank == null) {
        break missingId;
      }

      // The ids mix snake_case (fl_platform_h5, ll_from, tv_play_from) and camelCase
      // (clAssistRank, llContent), while the field names are all camelCase. The layout ids must be
      // looked up by these exact spellings.
      id = R.id.fl_platform_h5;
      FrameLayout flPlatformH5 = ViewBindings.findChildViewById(rootView, id);
      if (flPlatformH5 == null) {
        break missingId;
      }

      id = R.id.imgAssistRank1;
      RoundImageView imgAssistRank1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistRank1 == null) {
        break missingId;
      }

      id = R.id.imgAssistRank2;
      RoundImageView imgAssistRank2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistRank2 == null) {
        break missingId;
      }

      id = R.id.imgAssistRank3;
      RoundImageView imgAssistRank3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistRank3 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAssistRank;
      AppCompatTextView tvAssistRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistRank == null) {
        break missingId;
      }

      id = R.id.tv_play_from;
      TextView tvPlayFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFrom == null) {
        break missingId;
      }

      id = R.id.tv_video_from;
      TextView tvVideoFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFrom == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentsLivePortraitTabEventBinding((LinearLayout) rootView, clAssistRank,
          flPlatformH5, imgAssistRank1, imgAssistRank2, imgAssistRank3, llContent, llFrom,
          tabLayout, tvAssistRank, tvPlayFrom, tvVideoFrom, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
