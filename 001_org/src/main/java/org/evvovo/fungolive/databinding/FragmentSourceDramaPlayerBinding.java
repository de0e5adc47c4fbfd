/*
 * Gives typed access to the views of the fragment_source_drama_player layout, among them the video
 * view, cover image, two progress bars, mask layers, the purchase row and several text labels, so
 * callers need no lookups of their own. Either inflate overload creates the layout and hands its
 * root to bind, or a caller passes an already-inflated root straight to bind. bind resolves each
 * required child by ID in a fixed order and builds an instance only when every one is found;
 * otherwise it throws a NullPointerException naming the first ID that failed. The fields never
 * change after construction, so one instance stays tied to one view tree.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.evvovo.fungolive.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Instances come only from bind, because the constructor is private, which ensures every field was
 * resolved against the same root.
 */
public final class FragmentSourceDramaPlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as clVideoArea, because bind uses the root to
   * fill both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final ConstraintLayout clMask;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so changing this view's layout
   * parameters or visibility changes the whole fragment root.
   */
  @NonNull
  public final ConstraintLayout clVideoArea;

  /**
   * guideLine and guideLine1 are two distinct Guideline views with their own IDs, as are
   * tvDramaName and tvDramaName1 further down.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgDramaDesc;

  @NonNull
  public final AppCompatImageView imgHorizontal;

  @NonNull
  public final LinearLayoutCompat llToBuy;

  /**
   * pbLoading and progressBar are separate ProgressBar views with separate IDs; setting one has no
   * effect on the other.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeConstraintLayout sclDramaDesc;

  @NonNull
  public final ShapeView svMaskBottom;

  @NonNull
  public final ShapeView svMaskTop;

  @NonNull
  public final AppCompatTextView tvDramaCateAndUpdateCount;

  @NonNull
  public final AppCompatTextView tvDramaChooseProgram;

  @NonNull
  public final AppCompatTextView tvDramaIndex;

  @NonNull
  public final AppCompatTextView tvDramaName;

  @NonNull
  public final AppCompatTextView tvDramaName1;

  @NonNull
  public final ShapeTextView tvNeedPayDramaCount;

  @NonNull
  public final AppCompatTextView tvPreviewCountdownTime;

  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final View viewLine;

  private FragmentSourceDramaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clController, @NonNull ConstraintLayout clMask,
      @NonNull ConstraintLayout clVideoArea, @NonNull Guideline guideLine,
      @NonNull Guideline guideLine1, @NonNull AppCompatImageView imgCover,
      @NonNull AppCompatImageView imgDramaDesc, @NonNull AppCompatImageView imgHorizontal,
      @NonNull LinearLayoutCompat llToBuy, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar progressBar, @NonNull ShapeConstraintLayout sclDramaDesc,
      @NonNull ShapeView svMaskBottom, @NonNull ShapeView svMaskTop,
      @NonNull AppCompatTextView tvDramaCateAndUpdateCount,
      @NonNull AppCompatTextView tvDramaChooseProgram, @NonNull AppCompatTextView tvDramaIndex,
      @NonNull AppCompatTextView tvDramaName, @NonNull AppCompatTextView tvDramaName1,
      @NonNull ShapeTextView tvNeedPayDramaCount, @NonNull AppCompatTextView tvPreviewCountdownTime,
      @NonNull IjkVideoView videoView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clController = clController;
    this.clMask = clMask;
    this.clVideoArea = clVideoArea;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.imgCover = imgCover;
    this.imgDramaDesc = imgDramaDesc;
    this.imgHorizontal = imgHorizontal;
    this.llToBuy = llToBuy;
    this.pbLoading = pbLoading;
    this.progressBar = progressBar;
    this.sclDramaDesc = sclDramaDesc;
    this.svMaskBottom = svMaskBottom;
    this.svMaskTop = svMaskTop;
    this.tvDramaCateAndUpdateCount = tvDramaCateAndUpdateCount;
    this.tvDramaChooseProgram = tvDramaChooseProgram;
    this.tvDramaIndex = tvDramaIndex;
    this.tvDramaName = tvDramaName;
    this.tvDramaName1 = tvDramaName1;
    this.tvNeedPayDramaCount = tvNeedPayDramaCount;
    this.tvPreviewCountdownTime = tvPreviewCountdownTime;
    this.videoView = videoView;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container: no layout params come from a parent and the
   * result is not attached.
   */
  @NonNull
  public static FragmentSourceDramaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceDramaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while attachment happens through the
    // explicit addView below, so bind always gets the layout's own root rather than the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_source_drama_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; that root must be a ConstraintLayout, or the casts below
   * throw a ClassCastException.
   */
  @NonNull
  public static FragmentSourceDramaPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed;
      // lookups run in field order, so if both clMask and videoView are absent, only clMask is
      // reported.
      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.clMask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own ID could not be
      // found that way; the root is cast and reused instead.
      ConstraintLayout clVideoArea = (ConstraintLayout) rootView;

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

      id = R.id.imgHorizontal;
      AppCompatImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.llToBuy;
      LinearLayoutCompat llToBuy = ViewBindings.findChildViewById(rootView, id);
      if (llToBuy == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sclDramaDesc;
      ShapeConstraintLayout sclDramaDesc = ViewBindings.findChildViewById(rootView, id);
      if (sclDramaDesc == null) {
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

      id = R.id.tvDramaCateAndUpdateCount;
      AppCompatTextView tvDramaCateAndUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaCateAndUpdateCount == null) {
        break missingId;
      }

      id = R.id.tvDramaChooseProgram;
      AppCompatTextView tvDramaChooseProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaChooseProgram == null) {
        break missingId;
      }

      id = R.id.tvDramaIndex;
      AppCompatTextView tvDramaIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaIndex == null) {
        break missingId;
      }

      id = R.id.tvDramaName;
      AppCompatTextView tvDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tvDramaName1;
      AppCompatTextView tvDramaName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName1 == null) {
        break missingId;
      }

      id = R.id.tvNeedPayDramaCount;
      ShapeTextView tvNeedPayDramaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayDramaCount == null) {
        break missingId;
      }

      id = R.id.tvPreviewCountdownTime;
      AppCompatTextView tvPreviewCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCountdownTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentSourceDramaPlayerBinding((ConstraintLayout) rootView, clController, clMask,
          clVideoArea, guideLine, guideLine1, imgCover, imgDramaDesc, imgHorizontal, llToBuy,
          pbLoading, progressBar, sclDramaDesc, svMaskBottom, svMaskTop, tvDramaCateAndUpdateCount,
          tvDramaChooseProgram, tvDramaIndex, tvDramaName, tvDramaName1, tvNeedPayDramaCount,
          tvPreviewCountdownTime, videoView, viewLine);
    }
    // Runs only after a break; getResourceName turns the numeric ID back into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvDramaIndex yields "Missing required view with ID: " followed
    // by that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
