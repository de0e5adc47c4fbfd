/*
 * Ties the activity_source_drama_player layout to typed Java references. inflate builds the view
 * tree from that layout, bind looks up each required child by id, and the private constructor
 * stores the results in final public fields. A caller that already holds an inflated tree can skip
 * inflate and call bind directly. bind either returns a binding in which every field is non-null
 * or throws a NullPointerException naming the first id it failed to find, so no partly filled
 * binding is ever handed out. The object holds only those references and does no further work
 * after construction.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.evvovo.fungolive.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Each instance covers one inflated tree, and its fields point into that tree alone, so two calls
 * to inflate yield two bindings over two separate trees.
 */
public final class ActivitySourceDramaPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind casts the root it receives to
   * ConstraintLayout, so the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this field up under the resource id appbar_layout, whose spelling differs from the
   * field name, so search the layout for that id rather than for appbarLayout.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout clBottom;

  @NonNull
  public final ConstraintLayout clController;

  /**
   * Typed as ShapeConstraintLayout, while clControllerBottomFullVertical below is a plain
   * ConstraintLayout. Shape-specific calls therefore compile only on this bar and on
   * clControllerBottomNormal.
   */
  @NonNull
  public final ShapeConstraintLayout clControllerBottomFullHorizontal;

  @NonNull
  public final ConstraintLayout clControllerBottomFullVertical;

  @NonNull
  public final ShapeConstraintLayout clControllerBottomNormal;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clPreviewFinish;

  @NonNull
  public final ConstraintLayout clVideoArea;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing and only positions the views
   * constrained to it. Moving it, for example by changing its percent, reflows those views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCast;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgDramaDesc;

  /**
   * The Normal, FullHorizontal and FullVertical prefixes mark three parallel control sets, each
   * with its own seek bar and time labels. The binding holds all three at once, and nothing in
   * this class shows, hides or syncs any of them.
   */
  @NonNull
  public final AppCompatImageView imgFullHorizontalNextProgram;

  @NonNull
  public final AppCompatImageView imgFullHorizontalNormalScreen;

  @NonNull
  public final AppCompatImageView imgFullHorizontalPlayOrPause;

  @NonNull
  public final AppCompatImageView imgFullVerticalNextProgram;

  @NonNull
  public final AppCompatImageView imgFullVerticalNormalScreen;

  @NonNull
  public final AppCompatImageView imgFullVerticalPlayOrPause;

  @NonNull
  public final AppCompatImageView imgListen;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgNormalFullScreen;

  @NonNull
  public final AppCompatImageView imgNormalPlayOrPause;

  @NonNull
  public final AppCompatImageView imgPreviewFinishBack;

  @NonNull
  public final AppCompatImageView imgSmallWindow;

  @NonNull
  public final LinearLayoutCompat llDramaCount;

  @NonNull
  public final LinearLayoutCompat llDramaInfo;

  /**
   * This is the platform ProgressBar rather than an AppCompat type like most widgets here. bind's
   * lookup succeeds only if the element carrying pbLoading is a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Three separate RecyclerViews. The binding sets neither an adapter nor a layout manager on any
   * of them, so the caller must set both for each before it can show items.
   */
  @NonNull
  public final RecyclerView rvChooseProgram;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRecommendCate;

  /**
   * One seek bar per control set. Progress written to one is not mirrored to the other two by
   * anything in this class.
   */
  @NonNull
  public final AppCompatSeekBar sbFullHorizontalProgress;

  @NonNull
  public final AppCompatSeekBar sbFullVerticalProgress;

  @NonNull
  public final AppCompatSeekBar sbNormalProgress;

  /**
   * stvBuyAll and stvBuySingle are ShapeTextViews, so the views carrying these ids must be of that
   * class or bind throws ClassCastException at their lookup.
   */
  @NonNull
  public final ShapeTextView stvBuyAll;

  @NonNull
  public final ShapeTextView stvBuySingle;

  @NonNull
  public final ShapeView svMaskBottom;

  @NonNull
  public final ShapeView svMaskTop;

  @NonNull
  public final ShapeTextView tvDramaCate;

  @NonNull
  public final AppCompatTextView tvDramaCount;

  @NonNull
  public final AppCompatTextView tvDramaCurrentIndex;

  @NonNull
  public final AppCompatTextView tvDramaName;

  @NonNull
  public final AppCompatTextView tvFullHorizontalChooseProgram;

  @NonNull
  public final AppCompatTextView tvFullHorizontalCurrentTime;

  @NonNull
  public final AppCompatTextView tvFullHorizontalDuration;

  @NonNull
  public final AppCompatTextView tvFullHorizontalSpeed;

  @NonNull
  public final AppCompatTextView tvFullVerticalChooseProgram;

  @NonNull
  public final AppCompatTextView tvFullVerticalCurrentTime;

  @NonNull
  public final AppCompatTextView tvFullVerticalDuration;

  @NonNull
  public final AppCompatTextView tvFullVerticalSpeed;

  @NonNull
  public final AppCompatTextView tvNormalCurrentTime;

  @NonNull
  public final AppCompatTextView tvNormalDuration;

  @NonNull
  public final AppCompatTextView tvPreviewFinishTips1;

  @NonNull
  public final AppCompatTextView tvPreviewFinishTips2;

  /**
   * This is the player widget from the ijkplayer example package, found like any other child. The
   * binding only holds the reference and neither starts nor releases playback.
   */
  @NonNull
  public final IjkVideoView videoView;

  /**
   * Declared as a plain View, so the lookup for viewDivider accepts whatever view class carries
   * that id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * every argument first. The parameter order must match the argument list at the return in bind:
   * many neighbouring parameters share a type, and a swap there would still compile while wiring
   * the wrong view to a field.
   */
  private ActivitySourceDramaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout clBottom,
      @NonNull ConstraintLayout clController,
      @NonNull ShapeConstraintLayout clControllerBottomFullHorizontal,
      @NonNull ConstraintLayout clControllerBottomFullVertical,
      @NonNull ShapeConstraintLayout clControllerBottomNormal, @NonNull ConstraintLayout clMask,
      @NonNull ConstraintLayout clPreviewFinish, @NonNull ConstraintLayout clVideoArea,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCast, @NonNull AppCompatImageView imgCover,
      @NonNull AppCompatImageView imgDramaDesc,
      @NonNull AppCompatImageView imgFullHorizontalNextProgram,
      @NonNull AppCompatImageView imgFullHorizontalNormalScreen,
      @NonNull AppCompatImageView imgFullHorizontalPlayOrPause,
      @NonNull AppCompatImageView imgFullVerticalNextProgram,
      @NonNull AppCompatImageView imgFullVerticalNormalScreen,
      @NonNull AppCompatImageView imgFullVerticalPlayOrPause, @NonNull AppCompatImageView imgListen,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgNormalFullScreen,
      @NonNull AppCompatImageView imgNormalPlayOrPause,
      @NonNull AppCompatImageView imgPreviewFinishBack, @NonNull AppCompatImageView imgSmallWindow,
      @NonNull LinearLayoutCompat llDramaCount, @NonNull LinearLayoutCompat llDramaInfo,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvChooseProgram,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvRecommendCate,
      @NonNull AppCompatSeekBar sbFullHorizontalProgress,
      @NonNull AppCompatSeekBar sbFullVerticalProgress, @NonNull AppCompatSeekBar sbNormalProgress,
      @NonNull ShapeTextView stvBuyAll, @NonNull ShapeTextView stvBuySingle,
      @NonNull ShapeView svMaskBottom, @NonNull ShapeView svMaskTop,
      @NonNull ShapeTextView tvDramaCate, @NonNull AppCompatTextView tvDramaCount,
      @NonNull AppCompatTextView tvDramaCurrentIndex, @NonNull AppCompatTextView tvDramaName,
      @NonNull AppCompatTextView tvFullHorizontalChooseProgram,
      @NonNull AppCompatTextView tvFullHorizontalCurrentTime,
      @NonNull AppCompatTextView tvFullHorizontalDuration,
      @NonNull AppCompatTextView tvFullHorizontalSpeed,
      @NonNull AppCompatTextView tvFullVerticalChooseProgram,
      @NonNull AppCompatTextView tvFullVerticalCurrentTime,
      @NonNull AppCompatTextView tvFullVerticalDuration,
      @NonNull AppCompatTextView tvFullVerticalSpeed,
      @NonNull AppCompatTextView tvNormalCurrentTime, @NonNull AppCompatTextView tvNormalDuration,
      @NonNull AppCompatTextView tvPreviewFinishTips1,
      @NonNull AppCompatTextView tvPreviewFinishTips2, @NonNull IjkVideoView videoView,
      @NonNull View viewDivider) {
    // These are plain reference copies. No view is measured, modified or given a listener here.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clBottom = clBottom;
    this.clController = clController;
    this.clControllerBottomFullHorizontal = clControllerBottomFullHorizontal;
    this.clControllerBottomFullVertical = clControllerBottomFullVertical;
    this.clControllerBottomNormal = clControllerBottomNormal;
    this.clMask = clMask;
    this.clPreviewFinish = clPreviewFinish;
    this.clVideoArea = clVideoArea;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.imgBack = imgBack;
    this.imgCast = imgCast;
    this.imgCover = imgCover;
    this.imgDramaDesc = imgDramaDesc;
    this.imgFullHorizontalNextProgram = imgFullHorizontalNextProgram;
    this.imgFullHorizontalNormalScreen = imgFullHorizontalNormalScreen;
    this.imgFullHorizontalPlayOrPause = imgFullHorizontalPlayOrPause;
    this.imgFullVerticalNextProgram = imgFullVerticalNextProgram;
    this.imgFullVerticalNormalScreen = imgFullVerticalNormalScreen;
    this.imgFullVerticalPlayOrPause = imgFullVerticalPlayOrPause;
    this.imgListen = imgListen;
    this.imgMore = imgMore;
    this.imgNormalFullScreen = imgNormalFullScreen;
    this.imgNormalPlayOrPause = imgNormalPlayOrPause;
    this.imgPreviewFinishBack = imgPreviewFinishBack;
    this.imgSmallWindow = imgSmallWindow;
    this.llDramaCount = llDramaCount;
    this.llDramaInfo = llDramaInfo;
    this.pbLoading = pbLoading;
    this.rvChooseProgram = rvChooseProgram;
    this.rvContent = rvContent;
    this.rvRecommendCate = rvRecommendCate;
    this.sbFullHorizontalProgress = sbFullHorizontalProgress;
    this.sbFullVerticalProgress = sbFullVerticalProgress;
    this.sbNormalProgress = sbNormalProgress;
    this.stvBuyAll = stvBuyAll;
    this.stvBuySingle = stvBuySingle;
    this.svMaskBottom = svMaskBottom;
    this.svMaskTop = svMaskTop;
    this.tvDramaCate = tvDramaCate;
    this.tvDramaCount = tvDramaCount;
    this.tvDramaCurrentIndex = tvDramaCurrentIndex;
    this.tvDramaName = tvDramaName;
    this.tvFullHorizontalChooseProgram = tvFullHorizontalChooseProgram;
    this.tvFullHorizontalCurrentTime = tvFullHorizontalCurrentTime;
    this.tvFullHorizontalDuration = tvFullHorizontalDuration;
    this.tvFullHorizontalSpeed = tvFullHorizontalSpeed;
    this.tvFullVerticalChooseProgram = tvFullVerticalChooseProgram;
    this.tvFullVerticalCurrentTime = tvFullVerticalCurrentTime;
    this.tvFullVerticalDuration = tvFullVerticalDuration;
    this.tvFullVerticalSpeed = tvFullVerticalSpeed;
    this.tvNormalCurrentTime = tvNormalCurrentTime;
    this.tvNormalDuration = tvNormalDuration;
    this.tvPreviewFinishTips1 = tvPreviewFinishTips1;
    this.tvPreviewFinishTips2 = tvPreviewFinishTips2;
    this.videoView = videoView;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Narrowing ViewBinding's View return type
   * lets callers use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root is detached. With no parent,
   * LayoutInflater cannot build layout params for the root, so its layout_ attributes take effect
   * only once the caller attaches it somewhere.
   */
  @NonNull
  public static ActivitySourceDramaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView below would
   * otherwise throw NullPointerException. If attachToParent is false, parent may be null and is
   * then used only to build the root's layout params.
   */
  @NonNull
  public static ActivitySourceDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the layout root, so bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_source_drama_player, parent, false);
    // Attaching separately after inflating keeps root as the layout's own root view, while the
    // layout params inflate built from parent remain on it for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after attaching, but attaching does not change it, because bind searches
    // beneath root rather than beneath parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere. rootView must be the root of this layout, or of a tree with
   * the same ids and classes, because ids are searched only beneath it and it is cast to
   * ConstraintLayout at the end.
   */
  @NonNull
  public static ActivitySourceDramaPlayerBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found ends the lookup and is reported below.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below only
    // when a lookup returned null.
    missingId: {
      // Setting id before each lookup keeps it equal to the id just attempted, so after a break it
      // names the absent view.
      id = R.id.appbar_layout;
      // The result is inferred to the declared type. If a view with this id exists but is another
      // class, the implicit cast throws ClassCastException here, and the missing-id report below
      // is never reached.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first absence. If both imgCast and
      // videoView are absent, only imgCast is reported, and videoView is never searched.
      id = R.id.clBottom;
      CoordinatorLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.clControllerBottomFullHorizontal;
      ShapeConstraintLayout clControllerBottomFullHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (clControllerBottomFullHorizontal == null) {
        break missingId;
      }

      id = R.id.clControllerBottomFullVertical;
      ConstraintLayout clControllerBottomFullVertical = ViewBindings.findChildViewById(rootView, id);
      if (clControllerBottomFullVertical == null) {
        break missingId;
      }

      id = R.id.clControllerBottomNormal;
      ShapeConstraintLayout clControllerBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (clControllerBottomNormal == null) {
        break missingId;
      }

      id = R.id.clMask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.clPreviewFinish;
      ConstraintLayout clPreviewFinish = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewFinish == null) {
        break missingId;
      }

      id = R.id.clVideoArea;
      ConstraintLayout clVideoArea = ViewBindings.findChildViewById(rootView, id);
      if (clVideoArea == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so a layout variant that drops either
      // guideline fails the whole bind.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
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

      id = R.id.imgCover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgDramaDesc;
      AppCompatImageView imgDramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgDramaDesc == null) {
        break missingId;
      }

      id = R.id.imgFullHorizontalNextProgram;
      AppCompatImageView imgFullHorizontalNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgFullHorizontalNextProgram == null) {
        break missingId;
      }

      id = R.id.imgFullHorizontalNormalScreen;
      AppCompatImageView imgFullHorizontalNormalScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullHorizontalNormalScreen == null) {
        break missingId;
      }

      id = R.id.imgFullHorizontalPlayOrPause;
      AppCompatImageView imgFullHorizontalPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (imgFullHorizontalPlayOrPause == null) {
        break missingId;
      }

      id = R.id.imgFullVerticalNextProgram;
      AppCompatImageView imgFullVerticalNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (imgFullVerticalNextProgram == null) {
        break missingId;
      }

      id = R.id.imgFullVerticalNormalScreen;
      AppCompatImageView imgFullVerticalNormalScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullVerticalNormalScreen == null) {
        break missingId;
      }

      id = R.id.imgFullVerticalPlayOrPause;
      AppCompatImageView imgFullVerticalPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (imgFullVerticalPlayOrPause == null) {
        break missingId;
      }

      id = R.id.imgListen;
      AppCompatImageView imgListen = ViewBindings.findChildViewById(rootView, id);
      if (imgListen == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNormalFullScreen;
      AppCompatImageView imgNormalFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalFullScreen == null) {
        break missingId;
      }

      id = R.id.imgNormalPlayOrPause;
      AppCompatImageView imgNormalPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalPlayOrPause == null) {
        break missingId;
      }

      id = R.id.imgPreviewFinishBack;
      AppCompatImageView imgPreviewFinishBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewFinishBack == null) {
        break missingId;
      }

      id = R.id.imgSmallWindow;
      AppCompatImageView imgSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallWindow == null) {
        break missingId;
      }

      // LinearLayoutCompat is matched by class, so replacing it with a plain LinearLayout in the
      // layout makes this assignment throw ClassCastException.
      id = R.id.llDramaCount;
      LinearLayoutCompat llDramaCount = ViewBindings.findChildViewById(rootView, id);
      if (llDramaCount == null) {
        break missingId;
      }

      id = R.id.llDramaInfo;
      LinearLayoutCompat llDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDramaInfo == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvChooseProgram;
      RecyclerView rvChooseProgram = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseProgram == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvRecommendCate;
      RecyclerView rvRecommendCate = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCate == null) {
        break missingId;
      }

      id = R.id.sbFullHorizontalProgress;
      AppCompatSeekBar sbFullHorizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbFullHorizontalProgress == null) {
        break missingId;
      }

      id = R.id.sbFullVerticalProgress;
      AppCompatSeekBar sbFullVerticalProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbFullVerticalProgress == null) {
        break missingId;
      }

      id = R.id.sbNormalProgress;
      AppCompatSeekBar sbNormalProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbNormalProgress == null) {
        break missingId;
      }

      // Each lookup searches the tree beneath rootView again. Calling bind once per inflated tree
      // and reusing the result avoids repeating these searches.
      id = R.id.stvBuyAll;
      ShapeTextView stvBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (stvBuyAll == null) {
        break missingId;
      }

      id = R.id.stvBuySingle;
      ShapeTextView stvBuySingle = ViewBindings.findChildViewById(rootView, id);
      if (stvBuySingle == null) {
        break missingId;
      }

      id = R.id.svMaskBottom;
      ShapeView svMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (svMaskBottom == null) {
        break missingId;
      }

      id = R.id.svMaskTop;
      ShapeView svMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (svMaskTop == null) {
        break missingId;
      }

      // tvDramaCate carries a tv prefix but is typed as ShapeTextView, unlike the other tv fields,
      // which are AppCompatTextView, so its lookup expects the shape class.
      id = R.id.tvDramaCate;
      ShapeTextView tvDramaCate = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCate == null) {
        break missingId;
      }

      id = R.id.tvDramaCount;
      AppCompatTextView tvDramaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCount == null) {
        break missingId;
      }

      id = R.id.tvDramaCurrentIndex;
      AppCompatTextView tvDramaCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tvDramaName;
      AppCompatTextView tvDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tvFullHorizontalChooseProgram;
      AppCompatTextView tvFullHorizontalChooseProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHorizontalChooseProgram == null) {
        break missingId;
      }

      id = R.id.tvFullHorizontalCurrentTime;
      AppCompatTextView tvFullHorizontalCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHorizontalCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFullHorizontalDuration;
      AppCompatTextView tvFullHorizontalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHorizontalDuration == null) {
        break missingId;
      }

      id = R.id.tvFullHorizontalSpeed;
      AppCompatTextView tvFullHorizontalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFullHorizontalSpeed == null) {
        break missingId;
      }

      id = R.id.tvFullVerticalChooseProgram;
      AppCompatTextView tvFullVerticalChooseProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvFullVerticalChooseProgram == null) {
        break missingId;
      }

      id = R.id.tvFullVerticalCurrentTime;
      AppCompatTextView tvFullVerticalCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullVerticalCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFullVerticalDuration;
      AppCompatTextView tvFullVerticalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFullVerticalDuration == null) {
        break missingId;
      }

      id = R.id.tvFullVerticalSpeed;
      AppCompatTextView tvFullVerticalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFullVerticalSpeed == null) {
        break missingId;
      }

      id = R.id.tvNormalCurrentTime;
      AppCompatTextView tvNormalCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvNormalDuration;
      AppCompatTextView tvNormalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDuration == null) {
        break missingId;
      }

      id = R.id.tvPreviewFinishTips1;
      AppCompatTextView tvPreviewFinishTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewFinishTips1 == null) {
        break missingId;
      }

      id = R.id.tvPreviewFinishTips2;
      AppCompatTextView tvPreviewFinishTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewFinishTips2 == null) {
        break missingId;
      }

      // The declared IjkVideoView type means a different player view under this id fails with
      // ClassCastException here rather than with the missing-id report.
      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every one of the required ids was
      // found beneath rootView.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child has been found. A root that is not a
      // ConstraintLayout throws ClassCastException here, even though all children were present.
      return new ActivitySourceDramaPlayerBinding((ConstraintLayout) rootView, appbarLayout,
          clBottom, clController, clControllerBottomFullHorizontal, clControllerBottomFullVertical,
          clControllerBottomNormal, clMask, clPreviewFinish, clVideoArea, guideLine, guideLine1,
          imgBack, imgCast, imgCover, imgDramaDesc, imgFullHorizontalNextProgram,
          imgFullHorizontalNormalScreen, imgFullHorizontalPlayOrPause, imgFullVerticalNextProgram,
          imgFullVerticalNormalScreen, imgFullVerticalPlayOrPause, imgListen, imgMore,
          imgNormalFullScreen, imgNormalPlayOrPause, imgPreviewFinishBack, imgSmallWindow,
          llDramaCount, llDramaInfo, pbLoading, rvChooseProgram, rvContent, rvRecommendCate,
          sbFullHorizontalProgress, sbFullVerticalProgress, sbNormalProgress, stvBuyAll, stvBuySingle,
          svMaskBottom, svMaskTop, tvDramaCate, tvDramaCount, tvDramaCurrentIndex, tvDramaName,
          tvFullHorizontalChooseProgram, tvFullHorizontalCurrentTime, tvFullHorizontalDuration,
          tvFullHorizontalSpeed, tvFullVerticalChooseProgram, tvFullVerticalCurrentTime,
          tvFullVerticalDuration, tvFullVerticalSpeed, tvNormalCurrentTime, tvNormalDuration,
          tvPreviewFinishTips1, tvPreviewFinishTips2, videoView, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, which is what callers
    // of bind and both inflate overloads receive when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
