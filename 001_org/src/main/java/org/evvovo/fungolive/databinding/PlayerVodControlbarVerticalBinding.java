/*
 * Wraps the inflated player_vod_controlbar_vertical layout so callers reach its eighteen public
 * view fields as typed final references. Both inflate methods end in bind, and callers may also
 * hand bind an existing root. bind resolves every view by id before calling the private
 * constructor, so an instance exists only when all views were found. If any id is absent, bind
 * throws a NullPointerException naming that resource instead of returning a partial binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class PlayerVodControlbarVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final AppCompatImageView imgToupingTips;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * This field is not a descendant lookup: bind casts the root view itself into it, so it and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayoutCompat llTvNameAndUrl;

  @NonNull
  public final TextView playBtnChangeSource;

  @NonNull
  public final ImageView playerDlnaSwitchVertical;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ShapeView spvTag;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final ImageButton verticalBack;

  @NonNull
  public final ImageButton verticalChangeOri;

  @NonNull
  public final TextView verticalHtml;

  @NonNull
  public final TextView verticalTitle;

  @NonNull
  public final TextView verticalTvName;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument.
   */
  private PlayerVodControlbarVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPause, @NonNull AppCompatImageView imgToupingTips,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayoutCompat llTvNameAndUrl,
      @NonNull TextView playBtnChangeSource, @NonNull ImageView playerDlnaSwitchVertical,
      @NonNull SeekBar seekbar, @NonNull ImageView shareIcon, @NonNull ShapeView spvTag,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime,
      @NonNull ImageButton verticalBack, @NonNull ImageButton verticalChangeOri,
      @NonNull TextView verticalHtml, @NonNull TextView verticalTitle,
      @NonNull TextView verticalTvName) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.imgToupingTips = imgToupingTips;
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.layoutTime = layoutTime;
    this.llTvNameAndUrl = llTvNameAndUrl;
    this.playBtnChangeSource = playBtnChangeSource;
    this.playerDlnaSwitchVertical = playerDlnaSwitchVertical;
    this.seekbar = seekbar;
    this.shareIcon = shareIcon;
    this.spvTag = spvTag;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.verticalBack = verticalBack;
    this.verticalChangeOri = verticalChangeOri;
    this.verticalHtml = verticalHtml;
    this.verticalTitle = verticalTitle;
    this.verticalTvName = verticalTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlbarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params,
    // and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlbarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only shapes the root's layout params, and
    // the lines below do the attaching, so when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.player_vod_controlbar_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlbarVerticalBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so after a failed lookup breaks out, id still names
    // the missing view.
    int id;
    // This labelled block serves as an early exit: any failed lookup jumps past the return to the
    // error code below. Because the lookups run in a fixed order, the first missing id in that
    // order is the one reported.
    missingId: {
      id = R.id.btn_pause;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but a different type fails with ClassCastException at this assignment instead.
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.imgToupingTips;
      AppCompatImageView imgToupingTips = ViewBindings.findChildViewById(rootView, id);
      if (imgToupingTips == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root itself fills layoutMain, with no lookup and no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.llTvNameAndUrl;
      LinearLayoutCompat llTvNameAndUrl = ViewBindings.findChildViewById(rootView, id);
      if (llTvNameAndUrl == null) {
        break missingId;
      }

      id = R.id.play_btn_change_source;
      TextView playBtnChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (playBtnChangeSource == null) {
        break missingId;
      }

      id = R.id.player_dlna_switch_vertical;
      ImageView playerDlnaSwitchVertical = ViewBindings.findChildViewById(rootView, id);
      if (playerDlnaSwitchVertical == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.spv_tag;
      ShapeView spvTag = ViewBindings.findChildViewById(rootView, id);
      if (spvTag == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.vertical_back;
      ImageButton verticalBack = ViewBindings.findChildViewById(rootView, id);
      if (verticalBack == null) {
        break missingId;
      }

      id = R.id.vertical_change_ori;
      ImageButton verticalChangeOri = ViewBindings.findChildViewById(rootView, id);
      if (verticalChangeOri == null) {
        break missingId;
      }

      id = R.id.vertical_html;
      TextView verticalHtml = ViewBindings.findChildViewById(rootView, id);
      if (verticalHtml == null) {
        break missingId;
      }

      id = R.id.vertical_title;
      TextView verticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitle == null) {
        break missingId;
      }

      id = R.id.vertical_tvName;
      TextView verticalTvName = ViewBindings.findChildViewById(rootView, id);
      if (verticalTvName == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded, and the root is cast again, so
      // rootView and layoutMain hold the same object.
      return new PlayerVodControlbarVerticalBinding((RelativeLayout) rootView, btnPause,
          imgToupingTips, layoutBottom, layoutMain, layoutTime, llTvNameAndUrl, playBtnChangeSource,
          playerDlnaSwitchVertical, seekbar, shareIcon, spvTag, tvCurrentTime, tvTotalTime,
          verticalBack, verticalChangeOri, verticalHtml, verticalTitle, verticalTvName);
    }
    // Converts the numeric id into its resource name for the message. For example, a failure at
    // the seekbar step reports R.id.seekbar's qualified name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
