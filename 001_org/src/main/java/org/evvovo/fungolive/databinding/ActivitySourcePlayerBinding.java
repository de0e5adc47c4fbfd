/*
 * Wraps the activity_source_player layout and gives typed, non-null fields for its named child
 * views, so callers reach them without repeated lookups. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach), then to bind(root), and ends in the private constructor. bind
 * can also be called directly on a view that already holds this layout. bind resolves every ID
 * before it constructs anything, so an instance exists only when all views were found. If any view
 * is missing, it throws a NullPointerException naming the first ID not found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public final class ActivitySourcePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind casts the view it receives to this type, so
   * the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. Each is non-null because bind
   * refuses to construct the binding while any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final ConstraintLayout cslVideoArea;

  @NonNull
  public final FrameLayout flGesture;

  /**
   * Filled from the ID frame_ad_layout, not frameAdLayout. Search the layout for the underscore
   * form when tracing this view.
   */
  @NonNull
  public final FrameLayout frameAdLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCast;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgFullScreen;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgSmallScreen;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ShapeConstraintLayout sclPlayerPreviewRewardTips;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ShapeLinearLayout sllPlayerPreviewEnjoyCardCountdownOver;

  @NonNull
  public final ShapeLinearLayout sllPlayerPreviewRewardCountdownOver;

  @NonNull
  public final ShapeTextView stvActiveEnjoyCard;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvChangeSource;

  /**
   * Filled from the ID tv_current_time. tvTotalTime below likewise comes from tv_total_time.
   */
  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvPlayerPreviewEnjoyCardCountdownOverDesc;

  @NonNull
  public final ShapeTextView tvPlayerPreviewEnjoyCardCountdownOverPlay;

  @NonNull
  public final AppCompatTextView tvPlayerPreviewEnjoyCardCountdownOverTitle;

  @NonNull
  public final AppCompatTextView tvPlayerPreviewRewardCountdownOverDesc;

  @NonNull
  public final ShapeTextView tvPlayerPreviewRewardCountdownOverPlay;

  @NonNull
  public final AppCompatTextView tvPlayerPreviewRewardCountdownOverTitle;

  @NonNull
  public final AppCompatTextView tvPlayerPreviewRewardTipsTime;

  @NonNull
  public final AppCompatTextView tvPlayerPreviewRewardTipsTitle;

  @NonNull
  public final ShapeTextView tvPlayerRewardTipsPlay;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Filled from the ID video_view. The field type is IjkVideoView, so the layout element must be
   * that class or a subclass for the typed lookup in bind to hold.
   */
  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this constructor, after checking each argument for null. Parameter order must
   * match the argument list in bind. Adding a view therefore needs a field, a parameter, an
   * assignment, a lookup in bind and an argument in the final call.
   */
  private ActivitySourcePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clController,
      @NonNull ConstraintLayout cslVideoArea, @NonNull FrameLayout flGesture,
      @NonNull FrameLayout frameAdLayout, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCast, @NonNull AppCompatImageView imgCollect,
      @NonNull AppCompatImageView imgFullScreen, @NonNull AppCompatImageView imgPlay,
      @NonNull AppCompatImageView imgSmallScreen, @NonNull LinearLayoutCompat llProgress,
      @NonNull ProgressBar pbLoading,
      @NonNull ShapeConstraintLayout sclPlayerPreviewRewardTips, @NonNull SeekBar seekbar,
      @NonNull ShapeLinearLayout sllPlayerPreviewEnjoyCardCountdownOver,
      @NonNull ShapeLinearLayout sllPlayerPreviewRewardCountdownOver,
      @NonNull ShapeTextView stvActiveEnjoyCard, @NonNull DslTabLayout tabLayout,
      @NonNull AppCompatTextView tvChangeSource, @NonNull TextView tvCurrentTime,
      @NonNull AppCompatTextView tvPlayerPreviewEnjoyCardCountdownOverDesc,
      @NonNull ShapeTextView tvPlayerPreviewEnjoyCardCountdownOverPlay,
      @NonNull AppCompatTextView tvPlayerPreviewEnjoyCardCountdownOverTitle,
      @NonNull AppCompatTextView tvPlayerPreviewRewardCountdownOverDesc,
      @NonNull ShapeTextView tvPlayerPreviewRewardCountdownOverPlay,
      @NonNull AppCompatTextView tvPlayerPreviewRewardCountdownOverTitle,
      @NonNull AppCompatTextView tvPlayerPreviewRewardTipsTime,
      @NonNull AppCompatTextView tvPlayerPreviewRewardTipsTitle,
      @NonNull ShapeTextView tvPlayerRewardTipsPlay, @NonNull TextView tvTotalTime,
      @NonNull IjkVideoView videoView, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clController = clController;
    this.cslVideoArea = cslVideoArea;
    this.flGesture = flGesture;
    this.frameAdLayout = frameAdLayout;
    this.imgBack = imgBack;
    this.imgCast = imgCast;
    this.imgCollect = imgCollect;
    this.imgFullScreen = imgFullScreen;
    this.imgPlay = imgPlay;
    this.imgSmallScreen = imgSmallScreen;
    this.llProgress = llProgress;
    this.pbLoading = pbLoading;
    this.sclPlayerPreviewRewardTips = sclPlayerPreviewRewardTips;
    this.seekbar = seekbar;
    this.sllPlayerPreviewEnjoyCardCountdownOver = sllPlayerPreviewEnjoyCardCountdownOver;
    this.sllPlayerPreviewRewardCountdownOver = sllPlayerPreviewRewardCountdownOver;
    this.stvActiveEnjoyCard = stvActiveEnjoyCard;
    this.tabLayout = tabLayout;
    this.tvChangeSource = tvChangeSource;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPlayerPreviewEnjoyCardCountdownOverDesc = tvPlayerPreviewEnjoyCardCountdownOverDesc;
    this.tvPlayerPreviewEnjoyCardCountdownOverPlay = tvPlayerPreviewEnjoyCardCountdownOverPlay;
    this.tvPlayerPreviewEnjoyCardCountdownOverTitle = tvPlayerPreviewEnjoyCardCountdownOverTitle;
    this.tvPlayerPreviewRewardCountdownOverDesc = tvPlayerPreviewRewardCountdownOverDesc;
    this.tvPlayerPreviewRewardCountdownOverPlay = tvPlayerPreviewRewardCountdownOverPlay;
    this.tvPlayerPreviewRewardCountdownOverTitle = tvPlayerPreviewRewardCountdownOverTitle;
    this.tvPlayerPreviewRewardTipsTime = tvPlayerPreviewRewardTipsTime;
    this.tvPlayerPreviewRewardTipsTitle = tvPlayerPreviewRewardTipsTitle;
    this.tvPlayerRewardTipsPlay = tvPlayerRewardTipsPlay;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root view, not the parent passed to inflate. The three-argument
    // inflate always inflates with attachToRoot false, so bind receives that root.
    return rootView;
  }

  @NonNull
  public static ActivitySourcePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout_ attributes are then not turned into
    // LayoutParams, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourcePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Passing false makes LayoutInflater
    // return the inflated root rather than the parent, which is the view bind must search and
    // cast.
    View root = inflater.inflate(R.layout.activity_source_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown while the
    // new root is already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches activity_source_player, for example one inflated
   * elsewhere. The view passed in becomes getRoot().
   */
  @NonNull
  public static ActivitySourcePlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which ID was
    // being looked up when a lookup failed.
    int id;
    // A break from this block skips the constructor call and lands on the error path below. Normal
    // completion returns, so the lines after the block run only when a view is missing.
    missingId: {
      // Lookups run in field order. The first missing ID is the one reported, even if later views
      // are missing too. For example, if imgCast and seekbar are both absent, id still holds
      // R.id.imgCast at the break, and the message names imgCast.
      id = R.id.clBottom;
      // ViewBindings.findChildViewById searches the descendants of rootView. The result is
      // assigned to the declared type without a check, so a view of another class with this ID
      // would fail with a ClassCastException rather than return null.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.cslVideoArea;
      ConstraintLayout cslVideoArea = ViewBindings.findChildViewById(rootView, id);
      if (cslVideoArea == null) {
        break missingId;
      }

      id = R.id.flGesture;
      FrameLayout flGesture = ViewBindings.findChildViewById(rootView, id);
      if (flGesture == null) {
        break missingId;
      }

      // The ID in the layout is frame_ad_layout. The local and field names use the camel-case
      // form.
      id = R.id.frame_ad_layout;
      FrameLayout frameAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameAdLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCast;
      AppCompatImageView imgCast = ViewBindings.findChildViewById(rootView, id);
      if (imgCast == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      AppCompatImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgSmallScreen;
      AppCompatImageView imgSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallScreen == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sclPlayerPreviewRewardTips;
      ShapeConstraintLayout sclPlayerPreviewRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (sclPlayerPreviewRewardTips == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sllPlayerPreviewEnjoyCardCountdownOver;
      ShapeLinearLayout sllPlayerPreviewEnjoyCardCountdownOver = ViewBindings.findChildViewById(rootView, id);
      if (sllPlayerPreviewEnjoyCardCountdownOver == null) {
        break missingId;
      }

      id = R.id.sllPlayerPreviewRewardCountdownOver;
      ShapeLinearLayout sllPlayerPreviewRewardCountdownOver = ViewBindings.findChildViewById(rootView, id);
      if (sllPlayerPreviewRewardCountdownOver == null) {
        break missingId;
      }

      id = R.id.stvActiveEnjoyCard;
      ShapeTextView stvActiveEnjoyCard = ViewBindings.findChildViewById(rootView, id);
      if (stvActiveEnjoyCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvChangeSource;
      AppCompatTextView tvChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSource == null) {
        break missingId;
      }

      // Looks up tv_current_time, stored as tvCurrentTime.
      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewEnjoyCardCountdownOverDesc;
      AppCompatTextView tvPlayerPreviewEnjoyCardCountdownOverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewEnjoyCardCountdownOverDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewEnjoyCardCountdownOverPlay;
      ShapeTextView tvPlayerPreviewEnjoyCardCountdownOverPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewEnjoyCardCountdownOverPlay == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewEnjoyCardCountdownOverTitle;
      AppCompatTextView tvPlayerPreviewEnjoyCardCountdownOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewEnjoyCardCountdownOverTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewRewardCountdownOverDesc;
      AppCompatTextView tvPlayerPreviewRewardCountdownOverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewRewardCountdownOverDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewRewardCountdownOverPlay;
      ShapeTextView tvPlayerPreviewRewardCountdownOverPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewRewardCountdownOverPlay == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewRewardCountdownOverTitle;
      AppCompatTextView tvPlayerPreviewRewardCountdownOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewRewardCountdownOverTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewRewardTipsTime;
      AppCompatTextView tvPlayerPreviewRewardTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewRewardTipsTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerPreviewRewardTipsTitle;
      AppCompatTextView tvPlayerPreviewRewardTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPreviewRewardTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerRewardTipsPlay;
      ShapeTextView tvPlayerRewardTipsPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRewardTipsPlay == null) {
        break missingId;
      }

      // Looks up tv_total_time, stored as tvTotalTime.
      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Looks up video_view, stored as videoView.
      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout, even though all children were found.
      return new ActivitySourcePlayerBinding((ConstraintLayout) rootView, clBottom, clController,
          cslVideoArea, flGesture, frameAdLayout, imgBack, imgCast, imgCollect, imgFullScreen,
          imgPlay, imgSmallScreen, llProgress, pbLoading, sclPlayerPreviewRewardTips, seekbar,
          sllPlayerPreviewEnjoyCardCountdownOver, sllPlayerPreviewRewardCountdownOver,
          stvActiveEnjoyCard, tabLayout, tvChangeSource, tvCurrentTime,
          tvPlayerPreviewEnjoyCardCountdownOverDesc, tvPlayerPreviewEnjoyCardCountdownOverPlay,
          tvPlayerPreviewEnjoyCardCountdownOverTitle, tvPlayerPreviewRewardCountdownOverDesc,
          tvPlayerPreviewRewardCountdownOverPlay, tvPlayerPreviewRewardCountdownOverTitle,
          tvPlayerPreviewRewardTipsTime, tvPlayerPreviewRewardTipsTitle, tvPlayerRewardTipsPlay,
          tvTotalTime, videoView, vpContent);
    }
    // Resources.getResourceName returns text of the form package:type/entry. A missing imgCast,
    // for instance, yields a name ending in ":id/imgCast".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing ID name. Because inflate calls bind, the same
    // exception also reaches callers of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
