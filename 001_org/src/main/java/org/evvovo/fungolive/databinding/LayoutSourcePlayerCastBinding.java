/*
 * Binds the layout_source_player_cast layout, rooted at a RelativeLayout, and exposes twenty
 * descendant views as public final fields, among them a DslTabLayout, a ViewPager2, a
 * RecyclerView, a ProgressBar and a ShapeTextView. inflate builds the view tree, adds it to a
 * parent if asked, and passes it to bind. bind resolves the children by id one after another and
 * throws a NullPointerException naming the first one that is missing. Only when all twenty are
 * found does it call the private constructor, and callers then reach every view through this
 * object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

/**
 * Instances do not change after construction: every field is final and set once in the
 * constructor.
 */
public final class LayoutSourcePlayerCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout clToupinging;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView imgBgToupinging;

  @NonNull
  public final AppCompatImageView imgNoDevice;

  @NonNull
  public final AppCompatImageView imgToupingingChannelName;

  @NonNull
  public final LinearLayoutCompat llNoDevice;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A RelativeLayout inside the root, separate from rootView; bind finds it by its own id.
   */
  @NonNull
  public final RelativeLayout rlDevices;

  /**
   * ShapeTextView comes from the com.hjq.shape library, so the layout must declare that class or
   * the lookup's cast fails.
   */
  @NonNull
  public final ShapeTextView stvToupingingChangeDevice;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Typed FrameLayout, not a text view, so code that calls setText on it will not compile.
   */
  @NonNull
  public final FrameLayout tvMore;

  @NonNull
  public final AppCompatTextView tvNoDeviceDesc;

  @NonNull
  public final AppCompatTextView tvNoDeviceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToupingingChannelName;

  @NonNull
  public final AppCompatTextView tvToupingingTvName;

  @NonNull
  public final AppCompatTextView tvWifiStatus;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind:
   * many neighbouring parameters share a type, so a swap would still compile.
   */
  private LayoutSourcePlayerCastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSearch, @NonNull ConstraintLayout clToupinging,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView imgBgToupinging,
      @NonNull AppCompatImageView imgNoDevice, @NonNull AppCompatImageView imgToupingingChannelName,
      @NonNull LinearLayoutCompat llNoDevice, @NonNull ProgressBar process,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlDevices,
      @NonNull ShapeTextView stvToupingingChangeDevice, @NonNull DslTabLayout tabLayout,
      @NonNull FrameLayout tvMore, @NonNull AppCompatTextView tvNoDeviceDesc,
      @NonNull AppCompatTextView tvNoDeviceTitle, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvToupingingChannelName,
      @NonNull AppCompatTextView tvToupingingTvName, @NonNull AppCompatTextView tvWifiStatus,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clToupinging = clToupinging;
    this.close = close;
    this.imgBgToupinging = imgBgToupinging;
    this.imgNoDevice = imgNoDevice;
    this.imgToupingingChannelName = imgToupingingChannelName;
    this.llNoDevice = llNoDevice;
    this.process = process;
    this.recycleView = recycleView;
    this.rlDevices = rlDevices;
    this.stvToupingingChangeDevice = stvToupingingChangeDevice;
    this.tabLayout = tabLayout;
    this.tvMore = tvMore;
    this.tvNoDeviceDesc = tvNoDeviceDesc;
    this.tvNoDeviceTitle = tvNoDeviceTitle;
    this.tvTitle = tvTitle;
    this.tvToupingingChannelName = tvToupingingChannelName;
    this.tvToupingingTvName = tvToupingingTvName;
    this.tvWifiStatus = tvWifiStatus;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same RelativeLayout passed to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSourcePlayerCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSourcePlayerCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not the parent; the parent
    // only builds layout params, and addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_source_player_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSourcePlayerCastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so after a break id names the view that was not
      // found. Ids mix styles such as btn_search and clToupinging, and each must match its layout
      // id exactly.
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clToupinging;
      ConstraintLayout clToupinging = ViewBindings.findChildViewById(rootView, id);
      if (clToupinging == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgBgToupinging;
      AppCompatImageView imgBgToupinging = ViewBindings.findChildViewById(rootView, id);
      if (imgBgToupinging == null) {
        break missingId;
      }

      id = R.id.imgNoDevice;
      AppCompatImageView imgNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDevice == null) {
        break missingId;
      }

      id = R.id.imgToupingingChannelName;
      AppCompatImageView imgToupingingChannelName = ViewBindings.findChildViewById(rootView, id);
      if (imgToupingingChannelName == null) {
        break missingId;
      }

      id = R.id.llNoDevice;
      LinearLayoutCompat llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      // Only the view reference is bound here; no adapter or layout manager is set.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rlDevices;
      RelativeLayout rlDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlDevices == null) {
        break missingId;
      }

      id = R.id.stvToupingingChangeDevice;
      ShapeTextView stvToupingingChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (stvToupingingChangeDevice == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMore;
      FrameLayout tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNoDeviceDesc;
      AppCompatTextView tvNoDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tvNoDeviceTitle;
      AppCompatTextView tvNoDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceTitle == null) {
        break missingId;
      }

      // R.id.tv_title is also used by LiveShareHDialogBinding, but the search covers only this
      // root's descendants, so the two layouts do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToupingingChannelName;
      AppCompatTextView tvToupingingChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvToupingingChannelName == null) {
        break missingId;
      }

      id = R.id.tvToupingingTvName;
      AppCompatTextView tvToupingingTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvToupingingTvName == null) {
        break missingId;
      }

      id = R.id.tvWifiStatus;
      AppCompatTextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // vpContent is the last lookup, so every earlier view has been checked before it can fail.
      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutSourcePlayerCastBinding((RelativeLayout) rootView, btnSearch, clToupinging,
          close, imgBgToupinging, imgNoDevice, imgToupingingChannelName, llNoDevice, process,
          recycleView, rlDevices, stvToupingingChangeDevice, tabLayout, tvMore, tvNoDeviceDesc,
          tvNoDeviceTitle, tvTitle, tvToupingingChannelName, tvToupingingTvName, tvWifiStatus,
          vpContent);
    }
    // Example: if every view through tabLayout is found but tvMore is missing, id is R.id.tvMore
    // and the message ends with package:id/tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
