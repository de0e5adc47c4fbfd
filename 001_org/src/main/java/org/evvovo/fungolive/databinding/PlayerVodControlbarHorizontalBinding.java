/*
 * Inflates player_vod_controlbar_horizontal and exposes its views as typed final fields. These
 * include image buttons, text views, image views, a SeekBar, a ShapeView from
 * org.evvovo.common.widget and RelativeLayout containers. Both inflate overloads hand the inflated
 * root to bind, which looks up 21 ids under it in the order the fields are declared and builds the
 * binding only if all are found. The root itself is not looked up. It is cast and stored both as
 * rootView and as layoutMain. The first missing id ends in a NullPointerException that names it,
 * and the local variable type each view is assigned to acts as a cast that checks its class.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class PlayerVodControlbarHorizontalBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain. It is kept private and returned by getRoot() typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton horizontalBack;

  @NonNull
  public final TextView horizontalHtml;

  @NonNull
  public final TextView horizontalTitle;

  @NonNull
  public final AppCompatImageView imgToupingTips;

  /**
   * layoutBottom and layoutTop are found by id under the root, unlike layoutMain.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * This is the root of the layout, so bind sets it by a cast, not by findChildViewById.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView playBtnChangeSource;

  @NonNull
  public final TextView playBtnFeedBack;

  @NonNull
  public final TextView playBtnProgram;

  @NonNull
  public final TextView playerBatteryText;

  @NonNull
  public final ImageView playerDlnaSwitchHorizontal;

  @NonNull
  public final ImageView playerLockDown;

  @NonNull
  public final ImageView playerMore;

  @NonNull
  public final ImageView playerShare;

  @NonNull
  public final TextView playerSystime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ShapeView spvTag;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTolive;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * bind passes the root twice, as rootView and as layoutMain, so both fields always point at the
   * same RelativeLayout.
   */
  private PlayerVodControlbarHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPause, @NonNull ImageButton horizontalBack,
      @NonNull TextView horizontalHtml, @NonNull TextView horizontalTitle,
      @NonNull AppCompatImageView imgToupingTips, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutTop,
      @NonNull TextView playBtnChangeSource, @NonNull TextView playBtnFeedBack,
      @NonNull TextView playBtnProgram, @NonNull TextView playerBatteryText,
      @NonNull ImageView playerDlnaSwitchHorizontal, @NonNull ImageView playerLockDown,
      @NonNull ImageView playerMore, @NonNull ImageView playerShare,
      @NonNull TextView playerSystime, @NonNull SeekBar seekbar, @NonNull ShapeView spvTag,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTolive, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.horizontalBack = horizontalBack;
    this.horizontalHtml = horizontalHtml;
    this.horizontalTitle = horizontalTitle;
    this.imgToupingTips = imgToupingTips;
    this.layoutBottom = layoutBottom;
    this.layoutMain = layoutMain;
    this.layoutTop = layoutTop;
    this.playBtnChangeSource = playBtnChangeSource;
    this.playBtnFeedBack = playBtnFeedBack;
    this.playBtnProgram = playBtnProgram;
    this.playerBatteryText = playerBatteryText;
    this.playerDlnaSwitchHorizontal = playerDlnaSwitchHorizontal;
    this.playerLockDown = playerLockDown;
    this.playerMore = playerMore;
    this.playerShare = playerShare;
    this.playerSystime = playerSystime;
    this.seekbar = seekbar;
    this.spvTag = spvTag;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTolive = tvTolive;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlbarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, for a caller that adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlbarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to build matching layout params. Attaching is left to the check below,
    // so the value handed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.player_vod_controlbar_horizontal, parent, false);
    if (attachToParent) {
      // Appends the root to the parent's children and keeps the layout params made during
      // inflation. If parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlbarHorizontalBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup returned null, and the exception below
    // names that id.
    int id;
    // Each lookup below either binds a local or breaks out of this labeled block. The return is
    // reached only when none of them breaks.
    missingId: {
      id = R.id.btn_pause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.horizontal_back;
      ImageButton horizontalBack = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBack == null) {
        break missingId;
      }

      id = R.id.horizontal_html;
      TextView horizontalHtml = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHtml == null) {
        break missingId;
      }

      id = R.id.horizontal_title;
      TextView horizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTitle == null) {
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

      // This cast sits among the lookups but changes no id. A root that is not a RelativeLayout
      // throws ClassCastException here, before layout_top is checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.play_btn_change_source;
      TextView playBtnChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (playBtnChangeSource == null) {
        break missingId;
      }

      id = R.id.play_btn_feed_back;
      TextView playBtnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (playBtnFeedBack == null) {
        break missingId;
      }

      id = R.id.play_btn_program;
      TextView playBtnProgram = ViewBindings.findChildViewById(rootView, id);
      if (playBtnProgram == null) {
        break missingId;
      }

      id = R.id.player_battery_text;
      TextView playerBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (playerBatteryText == null) {
        break missingId;
      }

      // For example, if this view is missing, every earlier lookup has passed. id is
      // R.id.player_dlna_switch_horizontal at the break, and the later views are never searched.
      id = R.id.player_dlna_switch_horizontal;
      ImageView playerDlnaSwitchHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (playerDlnaSwitchHorizontal == null) {
        break missingId;
      }

      id = R.id.player_lock_down;
      ImageView playerLockDown = ViewBindings.findChildViewById(rootView, id);
      if (playerLockDown == null) {
        break missingId;
      }

      id = R.id.player_more;
      ImageView playerMore = ViewBindings.findChildViewById(rootView, id);
      if (playerMore == null) {
        break missingId;
      }

      id = R.id.player_share;
      ImageView playerShare = ViewBindings.findChildViewById(rootView, id);
      if (playerShare == null) {
        break missingId;
      }

      id = R.id.player_systime;
      TextView playerSystime = ViewBindings.findChildViewById(rootView, id);
      if (playerSystime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The view must be a SeekBar or a subclass. Another view type with this id throws
      // ClassCastException rather than the missing-view error.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.spv_tag;
      // The view under spv_tag must be an org.evvovo.common.widget.ShapeView or a subclass. A plain
      // View with this id fails at this assignment.
      ShapeView spvTag = ViewBindings.findChildViewById(rootView, id);
      if (spvTag == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_tolive;
      TextView tvTolive = ViewBindings.findChildViewById(rootView, id);
      if (tvTolive == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as two TextViews, still compiles but puts the wrong view in each field.
      return new PlayerVodControlbarHorizontalBinding((RelativeLayout) rootView, btnPause,
          horizontalBack, horizontalHtml, horizontalTitle, imgToupingTips, layoutBottom, layoutMain,
          layoutTop, playBtnChangeSource, playBtnFeedBack, playBtnProgram, playerBatteryText,
          playerDlnaSwitchHorizontal, playerLockDown, playerMore, playerShare, playerSystime,
          seekbar, spvTag, tvCurrentTime, tvTolive, tvTotalTime);
    }
    // getResourceName maps the int back to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent always ends here with a NullPointerException; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
