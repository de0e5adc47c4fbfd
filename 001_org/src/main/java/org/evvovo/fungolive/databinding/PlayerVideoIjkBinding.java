/*
 * Binds the player_video_ijk layout, a RelativeLayout root with thirty-two required children, to
 * one object with a public final field per child. The fields mix platform widgets, appcompat
 * widgets, com.hjq.shape layouts, views from org.evvovo.v3.view, a DanmakuView from
 * org.melvetor.danmaku.danmu and an IjkVideoView. The inflate overloads load the layout and hand
 * its root to bind. bind resolves every child by ID in a fixed order. It either throws
 * NullPointerException on the first absent one or passes all of them to the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;
import org.evvovo.v3.view.CountDownView;
import org.evvovo.v3.view.FloatButtonView;
import org.evvovo.v3.view.XiaoAiDanMuView;
import org.melvetor.danmaku.danmu.DanmakuView;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public final class PlayerVideoIjkBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the layout's top-level view and is not looked up
   * by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn_backtovideo and btn_backtovideo2 are separate required IDs, so the layout must contain
   * both buttons.
   */
  @NonNull
  public final Button btnBacktovideo;

  @NonNull
  public final Button btnBacktovideo2;

  /**
   * btn_make_time and btn_make_time2 are likewise two distinct required buttons.
   */
  @NonNull
  public final Button btnMakeTime;

  @NonNull
  public final Button btnMakeTime2;

  /**
   * Class from org.evvovo.v3.view. The view with ID countDownView must be an instance of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CountDownView countDownView;

  /**
   * Bound under its own ID, separate from xiaoAiDanMuView and playerDanmuView.
   */
  @NonNull
  public final DanmakuView danmakuView;

  /**
   * Field name mirrors the ID floaButtonView used in bind, spelled as it stands.
   */
  @NonNull
  public final FloatButtonView floaButtonView;

  /**
   * Typed as AppCompatImageView, not a plain ImageView, so the view with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imgPreviewTipsWatch;

  /**
   * CircleImageView from org.evvovo.v3.view. ivListentv2 uses the same class under the ID
   * iv_listentv2.
   */
  @NonNull
  public final CircleImageView ivListentv;

  @NonNull
  public final CircleImageView ivListentv2;

  @NonNull
  public final ImageView ivListentvPlay;

  /**
   * Four status images are bound under listentv_status1, listentv_status12, listentv_status2 and
   * listentv_status22. Each is checked separately, and all four must exist.
   */
  @NonNull
  public final ImageView listentvStatus1;

  @NonNull
  public final ImageView listentvStatus12;

  @NonNull
  public final ImageView listentvStatus2;

  @NonNull
  public final ImageView listentvStatus22;

  @NonNull
  public final ImageView lunboImgVertical;

  @NonNull
  public final TextView lunboTimeVertical;

  @NonNull
  public final TextView lunboTitleVertical;

  /**
   * Containers are bound like any other view. Every lookup in bind starts from the root, so
   * nesting in the layout does not change which field a view lands in.
   */
  @NonNull
  public final RelativeLayout lunboViewVertical;

  /**
   * Typed as a plain RelativeLayout, unlike the two danmaku view classes bound here.
   */
  @NonNull
  public final RelativeLayout playerDanmuView;

  /**
   * ShapeConstraintLayout and the ShapeTextView below come from com.hjq.shape.
   */
  @NonNull
  public final ShapeConstraintLayout sclPreviewTips;

  @NonNull
  public final ShapeTextView tvChangingSourceTips;

  /**
   * tvListen and tvListen2 are plain TextViews, while tvPreviewTipsTime and tvPreviewTipsTitle are
   * AppCompatTextView, so those two layout views must be that class.
   */
  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvListen2;

  @NonNull
  public final AppCompatTextView tvPreviewTipsTime;

  @NonNull
  public final AppCompatTextView tvPreviewTipsTitle;

  @NonNull
  public final RelativeLayout videoArea;

  /**
   * IjkVideoView from tv.danmaku.ijk.media.example.widget.media, required like every other child.
   */
  @NonNull
  public final IjkVideoView videoView;

  /**
   * An ImageView bound separately from videoView. Both must be present.
   */
  @NonNull
  public final ImageView videoViewBlank;

  /**
   * The Horizon and Vertical containers are two distinct IDs, and the layout must contain both at
   * once.
   */
  @NonNull
  public final LinearLayout videoViewListentvHorizon;

  @NonNull
  public final LinearLayout videoViewListentvVertical;

  @NonNull
  public final XiaoAiDanMuView xiaoAiDanMuView;

  /**
   * Private, so only bind builds instances, and every argument it passes has already been
   * null-checked.
   */
  private PlayerVideoIjkBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBacktovideo,
      @NonNull Button btnBacktovideo2, @NonNull Button btnMakeTime, @NonNull Button btnMakeTime2,
      @NonNull CountDownView countDownView, @NonNull DanmakuView danmakuView,
      @NonNull FloatButtonView floaButtonView, @NonNull AppCompatImageView imgPreviewTipsWatch,
      @NonNull CircleImageView ivListentv, @NonNull CircleImageView ivListentv2,
      @NonNull ImageView ivListentvPlay, @NonNull ImageView listentvStatus1,
      @NonNull ImageView listentvStatus12, @NonNull ImageView listentvStatus2,
      @NonNull ImageView listentvStatus22, @NonNull ImageView lunboImgVertical,
      @NonNull TextView lunboTimeVertical, @NonNull TextView lunboTitleVertical,
      @NonNull RelativeLayout lunboViewVertical, @NonNull RelativeLayout playerDanmuView,
      @NonNull ShapeConstraintLayout sclPreviewTips,
      @NonNull ShapeTextView tvChangingSourceTips, @NonNull TextView tvListen,
      @NonNull TextView tvListen2, @NonNull AppCompatTextView tvPreviewTipsTime,
      @NonNull AppCompatTextView tvPreviewTipsTitle, @NonNull RelativeLayout videoArea,
      @NonNull IjkVideoView videoView, @NonNull ImageView videoViewBlank,
      @NonNull LinearLayout videoViewListentvHorizon,
      @NonNull LinearLayout videoViewListentvVertical,
      @NonNull XiaoAiDanMuView xiaoAiDanMuView) {
    // Arguments are stored in field declaration order. Each field is final and set once.
    this.rootView = rootView;
    this.btnBacktovideo = btnBacktovideo;
    this.btnBacktovideo2 = btnBacktovideo2;
    this.btnMakeTime = btnMakeTime;
    this.btnMakeTime2 = btnMakeTime2;
    this.countDownView = countDownView;
    this.danmakuView = danmakuView;
    this.floaButtonView = floaButtonView;
    this.imgPreviewTipsWatch = imgPreviewTipsWatch;
    this.ivListentv = ivListentv;
    this.ivListentv2 = ivListentv2;
    this.ivListentvPlay = ivListentvPlay;
    this.listentvStatus1 = listentvStatus1;
    this.listentvStatus12 = listentvStatus12;
    this.listentvStatus2 = listentvStatus2;
    this.listentvStatus22 = listentvStatus22;
    this.lunboImgVertical = lunboImgVertical;
    this.lunboTimeVertical = lunboTimeVertical;
    this.lunboTitleVertical = lunboTitleVertical;
    this.lunboViewVertical = lunboViewVertical;
    this.playerDanmuView = playerDanmuView;
    this.sclPreviewTips = sclPreviewTips;
    this.tvChangingSourceTips = tvChangingSourceTips;
    this.tvListen = tvListen;
    this.tvListen2 = tvListen2;
    this.tvPreviewTipsTime = tvPreviewTipsTime;
    this.tvPreviewTipsTitle = tvPreviewTipsTitle;
    this.videoArea = videoArea;
    this.videoView = videoView;
    this.videoViewBlank = videoViewBlank;
    this.videoViewListentvHorizon = videoViewListentvHorizon;
    this.videoViewListentvVertical = videoViewListentvVertical;
    this.xiaoAiDanMuView = xiaoAiDanMuView;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoIjkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater builds layout params for the root without attaching it. addView
    // below attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_video_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoIjkBinding bind(@NonNull View rootView) {
    // A missing child records its ID and breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow field order. The first null jumps to the error, so later IDs are not
      // checked and the message names only one missing view.
      Button btnBacktovideo = ViewBindings.findChildViewById(rootView, R.id.btn_backtovideo);
      if (btnBacktovideo == null) {
        id = R.id.btn_backtovideo;
        break missingId;
      }

      Button btnBacktovideo2 = ViewBindings.findChildViewById(rootView, R.id.btn_backtovideo2);
      if (btnBacktovideo2 == null) {
        id = R.id.btn_backtovideo2;
        break missingId;
      }

      Button btnMakeTime = ViewBindings.findChildViewById(rootView, R.id.btn_make_time);
      if (btnMakeTime == null) {
        id = R.id.btn_make_time;
        break missingId;
      }

      Button btnMakeTime2 = ViewBindings.findChildViewById(rootView, R.id.btn_make_time2);
      if (btnMakeTime2 == null) {
        id = R.id.btn_make_time2;
        break missingId;
      }

      // ID casing varies (countDownView here, btn_make_time above). Each constant is used exactly
      // as declared in R.id.
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, R.id.countDownView);
      if (countDownView == null) {
        id = R.id.countDownView;
        break missingId;
      }

      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, R.id.danmakuView);
      if (danmakuView == null) {
        id = R.id.danmakuView;
        break missingId;
      }

      FloatButtonView floaButtonView = ViewBindings.findChildViewById(rootView, R.id.floaButtonView);
      if (floaButtonView == null) {
        id = R.id.floaButtonView;
        break missingId;
      }

      // findChildViewById is generic, so a view of the wrong class surfaces as ClassCastException
      // on this assignment, not as the missing-view error.
      AppCompatImageView imgPreviewTipsWatch = ViewBindings.findChildViewById(rootView, R.id.imgPreviewTipsWatch);
      if (imgPreviewTipsWatch == null) {
        id = R.id.imgPreviewTipsWatch;
        break missingId;
      }

      CircleImageView ivListentv = ViewBindings.findChildViewById(rootView, R.id.iv_listentv);
      if (ivListentv == null) {
        id = R.id.iv_listentv;
        break missingId;
      }

      CircleImageView ivListentv2 = ViewBindings.findChildViewById(rootView, R.id.iv_listentv2);
      if (ivListentv2 == null) {
        id = R.id.iv_listentv2;
        break missingId;
      }

      ImageView ivListentvPlay = ViewBindings.findChildViewById(rootView, R.id.iv_listentv_play);
      if (ivListentvPlay == null) {
        id = R.id.iv_listentv_play;
        break missingId;
      }

      ImageView listentvStatus1 = ViewBindings.findChildViewById(rootView, R.id.listentv_status1);
      if (listentvStatus1 == null) {
        id = R.id.listentv_status1;
        break missingId;
      }

      ImageView listentvStatus12 = ViewBindings.findChildViewById(rootView, R.id.listentv_status12);
      if (listentvStatus12 == null) {
        id = R.id.listentv_status12;
        break missingId;
      }

      ImageView listentvStatus2 = ViewBindings.findChildViewById(rootView, R.id.listentv_status2);
      if (listentvStatus2 == null) {
        id = R.id.listentv_status2;
        break missingId;
      }

      ImageView listentvStatus22 = ViewBindings.findChildViewById(rootView, R.id.listentv_status22);
      if (listentvStatus22 == null) {
        id = R.id.listentv_status22;
        break missingId;
      }

      ImageView lunboImgVertical = ViewBindings.findChildViewById(rootView, R.id.lunbo_img_vertical);
      if (lunboImgVertical == null) {
        id = R.id.lunbo_img_vertical;
        break missingId;
      }

      TextView lunboTimeVertical = ViewBindings.findChildViewById(rootView, R.id.lunbo_time_vertical);
      if (lunboTimeVertical == null) {
        id = R.id.lunbo_time_vertical;
        break missingId;
      }

      TextView lunboTitleVertical = ViewBindings.findChildViewById(rootView, R.id.lunbo_title_vertical);
      if (lunboTitleVertical == null) {
        id = R.id.lunbo_title_vertical;
        break missingId;
      }

      RelativeLayout lunboViewVertical = ViewBindings.findChildViewById(rootView, R.id.lunbo_view_vertical);
      if (lunboViewVertical == null) {
        id = R.id.lunbo_view_vertical;
        break missingId;
      }

      RelativeLayout playerDanmuView = ViewBindings.findChildViewById(rootView, R.id.player_danmu_view);
      if (playerDanmuView == null) {
        id = R.id.player_danmu_view;
        break missingId;
      }

      // Library view classes are resolved the same way as platform ones. The lookup matches only
      // by ID, and the declared type is enforced at assignment.
      ShapeConstraintLayout sclPreviewTips = ViewBindings.findChildViewById(rootView, R.id.sclPreviewTips);
      if (sclPreviewTips == null) {
        id = R.id.sclPreviewTips;
        break missingId;
      }

      ShapeTextView tvChangingSourceTips = ViewBindings.findChildViewById(rootView, R.id.tvChangingSourceTips);
      if (tvChangingSourceTips == null) {
        id = R.id.tvChangingSourceTips;
        break missingId;
      }

      TextView tvListen = ViewBindings.findChildViewById(rootView, R.id.tv_listen);
      if (tvListen == null) {
        id = R.id.tv_listen;
        break missingId;
      }

      TextView tvListen2 = ViewBindings.findChildViewById(rootView, R.id.tv_listen2);
      if (tvListen2 == null) {
        id = R.id.tv_listen2;
        break missingId;
      }

      AppCompatTextView tvPreviewTipsTime = ViewBindings.findChildViewById(rootView, R.id.tvPreviewTipsTime);
      if (tvPreviewTipsTime == null) {
        id = R.id.tvPreviewTipsTime;
        break missingId;
      }

      AppCompatTextView tvPreviewTipsTitle = ViewBindings.findChildViewById(rootView, R.id.tvPreviewTipsTitle);
      if (tvPreviewTipsTitle == null) {
        id = R.id.tvPreviewTipsTitle;
        break missingId;
      }

      RelativeLayout videoArea = ViewBindings.findChildViewById(rootView, R.id.video_area);
      if (videoArea == null) {
        id = R.id.video_area;
        break missingId;
      }

      // Example: if the layout lacked video_view but had every other view, all lookups up to
      // video_area succeed, this one breaks out, and the message names video_view.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }

      ImageView videoViewBlank = ViewBindings.findChildViewById(rootView, R.id.video_view_blank);
      if (videoViewBlank == null) {
        id = R.id.video_view_blank;
        break missingId;
      }

      LinearLayout videoViewListentvHorizon = ViewBindings.findChildViewById(rootView, R.id.video_view_listentv_horizon);
      if (videoViewListentvHorizon == null) {
        id = R.id.video_view_listentv_horizon;
        break missingId;
      }

      LinearLayout videoViewListentvVertical = ViewBindings.findChildViewById(rootView, R.id.video_view_listentv_vertical);
      if (videoViewListentvVertical == null) {
        id = R.id.video_view_listentv_vertical;
        break missingId;
      }

      // Last check. Getting past it means all thirty-two children were found.
      XiaoAiDanMuView xiaoAiDanMuView = ViewBindings.findChildViewById(rootView, R.id.xiaoAiDanMuView);
      if (xiaoAiDanMuView == null) {
        id = R.id.xiaoAiDanMuView;
        break missingId;
      }

      // The root cast needs the top-level view to be a RelativeLayout. Otherwise
      // ClassCastException is thrown here after every lookup passed.
      return new PlayerVideoIjkBinding((RelativeLayout) rootView, btnBacktovideo, btnBacktovideo2,
          btnMakeTime, btnMakeTime2, countDownView, danmakuView, floaButtonView,
          imgPreviewTipsWatch, ivListentv, ivListentv2, ivListentvPlay, listentvStatus1,
          listentvStatus12, listentvStatus2, listentvStatus22, lunboImgVertical, lunboTimeVertical,
          lunboTitleVertical, lunboViewVertical, playerDanmuView, sclPreviewTips, tvChangingSourceTips,
          tvListen, tvListen2, tvPreviewTipsTime, tvPreviewTipsTitle, videoArea, videoView,
          videoViewBlank, videoViewListentvHorizon, videoViewListentvVertical, xiaoAiDanMuView);
    }
    // getResourceName turns the stored int ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
