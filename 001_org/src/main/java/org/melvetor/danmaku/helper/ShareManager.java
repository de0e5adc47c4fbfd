/*
 * Builds and runs a share flow: a ShareBuilder collects the link, titles, images and flags, and
 * build() copies them into a ShareManager whose showShareDailog inflates a bottom dialog wired to
 * shareClickListener. Platform buttons call normalShare, which asks for storage permission for QQ
 * and QZONE before checkPermissSuccess picks the media (web link, GIF emoji, image or plain text)
 * and passes a ShareAction to normalNext. normalNext checks that the target app is installed, then
 * directShare attaches a callback that closes the dialog, forwards events to the caller's
 * ShareHandlerCallback and, when gainYb is set, runs getYbAfterShareSuccess to count or request a
 * points reward. The link and poster buttons only post RxBus events for other code to handle. The
 * single shareHDailog field is shared by the dialog code, the click handlers and the share
 * callbacks.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.core.BaseConstants;
import org.evvovo.common.utils.BitmapUtils;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.FileUtil;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.feature.share.ShareHandlerCallback;
import org.evvovo.user.TaskSp;
import org.evvovo.user.UserSp;
import org.evvovo.v5.utils.PermissionHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.player.PlayerUtils;

/**
 * Instances come only from ShareBuilder.build(), because the constructor is private; one instance
 * holds the data for one share dialog and the callbacks started from it.
 */
public class ShareManager {
    /**
     * Payload values posted with the RxBus events; the portrait value 1 is the one this class
     * sends on both the link and the picture paths.
     */
    public static final int TYPE_PLAYER_LAND = 0;
    public static final int TYPE_PLAYER_PORT = 1;
    /**
     * Tags for the RxBus events posted when the copy-link or share-picture button is tapped;
     * subscribers must listen on these exact strings.
     */
    public static final class IMG_CLICK_ACTION {
        public static final String SHARE_LINK = "share_link_port";
        public static final String SHARE_PIC = "share_pic";
    }

    /**
     * Must be an Activity once sharing starts, because ShareAction, UMShareAPI and the red-packet
     * dialog all cast it; a plain Context would throw ClassCastException there.
     */
    private Context context;
    /**
     * Both this field and the builder default to true, so the Qzone button shows unless
     * setEnableQzone(false) is called.
     */
    private boolean isEnableQzone = true;

    // 分享链接需要的图片Url
    private String imageUrl;

    // 分享页面的Url
    private String shareUrl;

    // 分享的一级标题
    private String shareTitle;

    // 分享的二级标题
    private String shareContent;

    // 要显示的媒体名称
    private String shareMedia;

    // 分享的App名称
    private String appWebSite;
    /**
     * Copied from the builder and readable through getSharePlatform; the share itself uses the
     * platform of the tapped button, passed into normalShare.
     */
    private SHARE_MEDIA sharePlatform;

    /**
     * When true, a successful share calls getYbAfterShareSuccess, and shareType then decides which
     * reward path runs.
     */
    private boolean gainYb;
    private boolean normalCallback;

    /**
     * Created on the first showShareDailog call and reused afterwards; the link and picture
     * handlers, normalNext and the share callback all dismiss it.
     */
    private Dialog shareHDailog;
    /**
     * Event id under which directShare reports share success and failure; it is set only through
     * setShareStatistics, not through setUmStatistics.
     */
    private String umStatistics;
    /**
     * Holds either an http address or a local file path; checkPermissSuccess tells the two apart,
     * and the GIF branch decodes it as a file for the emoji thumbnail.
     */
    private String shareImg;//分享图片
    /**
     * Resolved through FileUtil.getSaveFile into the emoji file; it is used only for WEIXIN and
     * only when no imageUrl is set.
     */
    private String shareGif;

    /**
     * Reward type for getYbAfterShareSuccess: 4 only counts shares locally, 0 is sent to the
     * server as 3, and any other value is sent unchanged.
     */
    private int shareType;
    private String dialogTitle;
    /**
     * When no image URL, GIF or shareImg is given, true makes the share fall back to plain text
     * taken from shareContent.
     */
    private boolean isShareTextLink;

    /**
     * Optional; every callback in directShare checks it for null before forwarding, so sharing
     * works without one.
     */
    private ShareHandlerCallback shareListener;

    //是否需要显示复制链接
    private boolean isEnableCopy;
    //是否需要显示分享图片
    private boolean isEnablePoster;

    /**
     * When true together with an imageUrl, the thumbnail is loaded asynchronously and a play icon
     * is drawn over it before sharing.
     */
    private boolean hasPlayIcon;

    public Context getContext() {
        return context;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public boolean hasPlayIcon() {
        return hasPlayIcon;
    }

    /**
     * A null field is replaced by an empty string and kept, so shareWeb and later readers never
     * get null; the same rule holds for the title and content getters.
     */
    public String getShareUrl() {
        if (shareUrl == null) {
            shareUrl = "";
        }
        return shareUrl;
    }

    public String getShareTitle() {
        if (shareTitle == null) {
            shareTitle = "";
        }
        return shareTitle;
    }

    /**
     * checkPermissSuccess relies on the empty-string rule when it blank-checks the content for
     * SINA and when it shares plain text.
     */
    public String getShareContent() {
        if (shareContent == null) {
            shareContent = "";
        }
        return shareContent;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getShareMedia() {
        return shareMedia;
    }

    public String getAppWebSite() {
        return appWebSite;
    }

    public SHARE_MEDIA getSharePlatform() {
        return sharePlatform;
    }

    public boolean isGainYb() {
        return gainYb;
    }

    public boolean isNormalCallback() {
        return normalCallback;
    }

    public String getUmStatistics() {
        return umStatistics;
    }

    public ShareHandlerCallback getShareListener() {
        return shareListener;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isShareTextLink() {
        return isShareTextLink;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareGif() {
        return shareGif;
    }

    /**
     * Copies each builder field one for one; the builder itself is not kept, so calling its
     * setters after build() does not change this instance.
     */
    private ShareManager(ShareBuilder builder) {
        this.context = builder.context;
        this.imageUrl = builder.imageUrl;
        this.shareUrl = builder.shareUrl;
        this.shareTitle = builder.shareTitle;
        this.shareContent = builder.shareContent;
        this.shareMedia = builder.shareMedia;
        this.appWebSite = builder.appWebSite;
        this.sharePlatform = builder.sharePlatform;
        this.gainYb = builder.gainYb;
        this.normalCallback = builder.normalCallback;
        this.umStatistics = builder.umStatistics;
        this.shareImg = builder.shareImg;
        this.shareGif = builder.shareGif;
        this.shareType = builder.shareType;
        this.dialogTitle = builder.dialogTitle;
        this.isShareTextLink = builder.isShareTextLink;
        this.shareListener = builder.shareListener;
        this.isEnableCopy = builder.isEnableCopy;
        this.isEnablePoster = builder.isEnablePoster;
        this.isEnableQzone = builder.isEnableQzone;
        this.hasPlayIcon = builder.hasPlayIcon;
    }

    /**
     * Only context, shareUrl and shareTitle are required and fixed at construction; every other
     * setter returns this for chaining, and a repeated call overwrites the earlier value.
     */
    public static class ShareBuilder {
        private final Context context;
        private final String shareUrl;
        private final String shareTitle;
        private String imageUrl;
        private String shareContent;
        private String shareMedia;
        private String appWebSite;
        private SHARE_MEDIA sharePlatform;
        private boolean gainYb;
        private boolean normalCallback;
        private String umStatistics;
        private String shareImg;
        private String shareGif;
        private int shareType;
        private String dialogTitle;
        private boolean isShareTextLink;
        private boolean isEnableCopy;//是否显示复制链接button
        private boolean isEnablePoster;
        private boolean isEnableQzone=true;
        private boolean hasPlayIcon;

        private ShareHandlerCallback shareListener;

        /**
         * @param context context
         * @param shareUrl 分享链接网页路径
         * @param shareTitle 分享的一级标题
         */
        public ShareBuilder(Context context, String shareUrl, String shareTitle) {
            this.context = context;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        public ShareBuilder hasPlayIcon(boolean hasPlayIcon) {
            this.hasPlayIcon = hasPlayIcon;
            return this;
        }

        public ShareBuilder setShareTextLink(boolean link) {
            this.isShareTextLink = link;
            return this;
        }

        public ShareBuilder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public ShareBuilder setShareMedia(String shareMedia) {
            this.shareMedia = shareMedia;
            return this;
        }

        public ShareBuilder setAppWebSite(String appWebSite) {
            this.appWebSite = appWebSite;
            return this;
        }

        public ShareBuilder setSharePlatform(SHARE_MEDIA sharePlatform) {
            this.sharePlatform = sharePlatform;
            return this;
        }

        /**
         * Sends the analytics event at once with the builder's context and stores nothing, so the
         * event is recorded even if the dialog is never shown.
         */
        public ShareBuilder setUmStatistics(String umStatistics) {
            AnalyticsCore.getInstance().onEvent(context, umStatistics);
            return this;
        }

        /**
         * Key/value form of the call above; it also fires immediately and leaves nothing for the
         * later share callbacks.
         */
        public ShareBuilder setUmStatistics(String key, String value) {
            AnalyticsCore.getInstance().onEvent(context, key, value);
            return this;
        }

        /**
         * Sets both reward fields together; with gainYb false the shareType value is never read by
         * the share flow.
         */
        public ShareBuilder setGainYb(boolean gainYb,int shareType) {
            this.gainYb = gainYb;
            this.shareType=shareType;
            return this;
        }

        /**
         * Sets the event id that directShare uses when it reports share success and failure.
         */
        public ShareBuilder setShareStatistics(boolean normalCallback,String umStatistics){
            this.normalCallback=normalCallback;
            this.umStatistics=umStatistics;
            return this;
        }

        public ShareBuilder setShareListener(ShareHandlerCallback callback) {
            this.shareListener = callback;
            return this;
        }

        public ShareBuilder setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public ShareBuilder setShareGif(String shareGif) {
            this.shareGif = shareGif;
            return this;
        }

        public ShareBuilder setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }


        /**
         * Can be called more than once; each call returns an independent ShareManager with its own
         * dialog field.
         */
        public ShareManager build() {
            return new ShareManager(this);
        }
        //显示分享图片button
        public ShareBuilder setEnablePoster(boolean enablePoster){
            isEnablePoster = enablePoster;
            return this;
        }
        //显示复制链接button
        public ShareBuilder setEnableCopy(boolean enableCopy){

            isEnableCopy = enableCopy;
            return this;
        }

        /**
         * Only changes the final visibility of the Qzone button; the QQ permission and install
         * checks still apply when it is tapped.
         */
        public ShareBuilder setEnableQzone(boolean enableQzone){
            this.isEnableQzone = enableQzone;
            return this;
        }

    }

    /**
     * Dispatches by view id; the four platform buttons all go through normalShare, while the link
     * and picture buttons only post RxBus events and close the dialog.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case org.evvovo.fungolive.R.id.live_share_weixin:
                    normalShare(SHARE_MEDIA.WEIXIN);
                    break;
                case org.evvovo.fungolive.R.id.live_share_circle:
                    normalShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case org.evvovo.fungolive.R.id.live_share_qq:
                    normalShare(SHARE_MEDIA.QQ);
                    break;
                case org.evvovo.fungolive.R.id.live_share_qzone:
                    normalShare(SHARE_MEDIA.QZONE);
                    break;
                case org.evvovo.fungolive.R.id.live_share_link:
                    // Copy-link work happens in an RxBus subscriber; this only posts the tag with
                    // the portrait payload and closes the dialog.
                    RxBus.get().post(IMG_CLICK_ACTION.SHARE_LINK, TYPE_PLAYER_PORT);
                    shareHDailog.dismiss();
                    break;
                case org.evvovo.fungolive.R.id.live_share_pic:
                    // The picture path needs both storage permissions; if they are already granted
                    // the event is posted at once, otherwise it is posted from onGranted after the
                    // request.
                    List<String> pic = new ArrayList<>();
                    pic.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    pic.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (XXPermissions.isGranted(context.getApplicationContext(), pic)) {
                        RxBus.get().post(IMG_CLICK_ACTION.SHARE_PIC, TYPE_PLAYER_PORT);
                        shareHDailog.dismiss();
                    } else {
                        XXPermissions.with(context)
                                .permission(pic)
                                .interceptor(new OnPermissionInterceptor() {
                                    @Override
                                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                        // Shows the explanatory tips dialog just before the system
                                        // prompt; the super call that follows performs the actual
                                        // request.
                                        PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示", "为了实现分享图片功能。需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                        PermissionHelper.getInstance().showPermissionTipsDialog();
                                        OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                                    }

                                    @Override
                                    public void grantedPermissionRequest(Activity activity,  List<String> allPermissions,  List<String> allGranted, boolean all, OnPermissionCallback callback) {
                                        OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, allGranted, all, callback);
                                    }

                                    @Override
                                    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,  List<String> deniedPermissions, boolean skipRequest, OnPermissionCallback callback) {
                                        OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, skipRequest, callback);
                                    }
                                }).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted( List<String> copyright, boolean all) {

                                // Closes the tips dialog opened in the interceptor, then posts the
                                // same event as the already-granted path; the literal 1 equals
                                // TYPE_PLAYER_PORT.
                                PermissionHelper.getInstance().dismissPermissionTipsDialog();

                                RxBus.get().post(IMG_CLICK_ACTION.SHARE_PIC, 1);
                                shareHDailog.dismiss();
                            }

                            @Override
                            public void onDenied( List<String> copyright, boolean all) {
                                // Runs on denial and offers the app settings screen; no event is
                                // posted and the share dialog stays open.
                                OnPermissionCallback.super.onDenied(copyright, all);

                                PermissionHelper.getInstance().showOpenAppSettingDialog("设备存储授权提示", "您已永久拒绝设备存储权限，无法使用图片分享功能，是否跳转到设置自行开启权限?");
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * 横屏点击分享，调用此方法，弹出横屏的布局
     */
    public void showLandscapeShareDailog() {
        // Same flow as the default dialog, only with the landscape layout; both layouts must
        // contain every view id looked up in showShareDailog.
        showShareDailog(org.evvovo.fungolive.R.layout.live_share_h_dialog);
    }

    /**
     * 弹出默认布局的分享弹窗
     */
    public void showShareDailog() {
        showShareDailog(org.evvovo.fungolive.R.layout.daily_share_dialog);
    }
    /**
     * 按指定布局弹出分享弹窗
     */
    private void showShareDailog(int layoutId) {
        // A new view is inflated on every call and wired below; findViewById results are used
        // without null checks, so the layout must contain all of these ids.
        View shareView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);

        View circleButton = shareView.findViewById(org.evvovo.fungolive.R.id.live_share_circle);//朋友圈
        View weixinButton = shareView.findViewById(org.evvovo.fungolive.R.id.live_share_weixin);//微信
        View qqButton = shareView.findViewById(org.evvovo.fungolive.R.id.live_share_qq);//QQ
        View qzoneButton = shareView.findViewById(org.evvovo.fungolive.R.id.live_share_qzone);//QQ空间
        View picButton = shareView.findViewById(org.evvovo.fungolive.R.id.live_share_pic);//分享图片
        View copyButton = shareView.findViewById(org.evvovo.fungolive.R.id.live_share_link);//复制链接
        // Poster and copy buttons are hidden with GONE unless enabled on the builder, so they take
        // no space by default.
        if (isEnablePoster){
            picButton.setVisibility(View.VISIBLE);
        }else {
            picButton.setVisibility(View.GONE);
        }
        if (isEnableCopy){
            copyButton.setVisibility(View.VISIBLE);
        }else {
            copyButton.setVisibility(View.GONE);
        }

        View cancelButton = shareView.findViewById(org.evvovo.fungolive.R.id.btn_cancel);
        // The title starts hidden and is shown only for a non-blank dialogTitle, so null, empty or
        // whitespace keeps it hidden.
        TextView tvTitle=shareView.findViewById(org.evvovo.fungolive.R.id.tv_title);
        tvTitle.setVisibility(View.GONE);

        if (!StringUtils.isBlank(getDialogTitle())){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getDialogTitle());
        }

        // Resource flags decide which platforms appear; WEIXIN buttons use INVISIBLE and keep
        // their layout space, while QQ buttons use GONE and collapse.
        boolean isWeixinLogin = context.getResources().getBoolean(org.evvovo.fungolive.R.bool.show_winxin_login);
        boolean isQQLogin = context.getResources().getBoolean(org.evvovo.fungolive.R.bool.show_qq_login);

        weixinButton.setVisibility(isWeixinLogin ? View.VISIBLE : View.INVISIBLE);
        circleButton.setVisibility(isWeixinLogin ? View.VISIBLE : View.INVISIBLE);
        qqButton.setVisibility(isQQLogin ? View.VISIBLE : View.GONE);
        qzoneButton.setVisibility(isQQLogin ? View.VISIBLE : View.GONE);

        // Applied after the QQ-login check, so isEnableQzone alone decides the final visibility of
        // the Qzone button, even when QQ login is switched off.
        if (isEnableQzone){
            qzoneButton.setVisibility(View.VISIBLE);
        }else {
            qzoneButton.setVisibility(View.GONE);
        }
        circleButton.setOnClickListener(shareClickListener);
        weixinButton.setOnClickListener(shareClickListener);
        qqButton.setOnClickListener(shareClickListener);
        qzoneButton.setOnClickListener(shareClickListener);
        picButton.setOnClickListener(shareClickListener);
        copyButton.setOnClickListener(shareClickListener);
        // Cancel only closes the dialog; no share callback or analytics event runs.
        cancelButton.setOnClickListener(v -> {
            if (shareHDailog != null) {
                shareHDailog.dismiss();
            }
        });
        // The Dialog and its window settings are created only while the field is null: full width,
        // content height, no title bar, no decor padding, pinned to the bottom edge.
        if (shareHDailog == null) {
            shareHDailog = new Dialog(context, org.evvovo.fungolive.R.style.dialog_theme_transparent);
            shareHDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareHDailog.setContentView(shareView);
            Window win = shareHDailog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
        }
        // In landscape the dialog is shown through PlayerUtils.showDialogNotNavi instead of a
        // plain show().
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PlayerUtils.showDialogNotNavi(shareHDailog);
        } else {
            shareHDailog.show();
        }
    }

    /**
     * Chooses media in priority order: an imageUrl web link first, then a WEIXIN GIF emoji, then
     * shareImg, then plain text; each branch ends in normalNext, except the play-icon path, which
     * calls it from the Glide callback and returns early.
     */
    public void checkPermissSuccess(SHARE_MEDIA finalPlatform) {
        Log.e("sharewx: "," checkPermissSuccess" + finalPlatform);
        final ShareAction controller = new ShareAction((Activity)context);
        controller.setPlatform(finalPlatform);
        // SINA falls back to the title when the content is blank, e.g. content "" and title "Live"
        // give "Live"; other platforms take the content as is, possibly empty.
        String content = "";
        if (SHARE_MEDIA.SINA.equals(finalPlatform)){
            content = StringUtils.isBlank(getShareContent()) ? getShareTitle() : getShareContent();
        } else {
            content = getShareContent();
        }
        // shareWeb builds the link item with imageUrl as a URL thumbnail; the branches below may
        // replace that thumbnail.
        if (!TextUtils.isEmpty(getImageUrl())) {
            UMWeb web = shareWeb(getImageUrl(), content);

            if (getImageUrl() != null) {
                if (hasPlayIcon()) {
                    // Glide loads at most 120x120 with fitCenter; sharing waits for this load,
                    // which is why the method returns right after starting it, since otherwise
                    // normalNext would also run at the end.
                    Glide.with(context)
                            .load(getImageUrl())
                            .fitCenter()
                            .dontAnimate()
                            .override(120, 120)

                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // The web item keeps the URL thumbnail that shareWeb set.
                                    controller.withMedia(web);
                                    normalNext(controller, finalPlatform);
                                }

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // Only BitmapDrawable and GifDrawable yield a bitmap; any
                                    // other drawable leaves originalBitmap null, and the web item
                                    // keeps its URL thumbnail.
                                    Bitmap originalBitmap = null;

                                    if (resource instanceof BitmapDrawable) {
                                        originalBitmap = ((BitmapDrawable) resource).getBitmap();
                                    } else if (resource instanceof GifDrawable) {
                                        // 对于 GIF，取第一帧
                                        originalBitmap =((GifDrawable) resource).getFirstFrame();
                                    }
                                    Bitmap finalBitmap = null;
                                    if (originalBitmap != null) {
                                        // A zero width or height would make the scale factors
                                        // below infinite, so such bitmaps also keep the URL
                                        // thumbnail.
                                        if (originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0) {
                                            // 缩放到120x120
                                            int width = originalBitmap.getWidth();
                                            int height = originalBitmap.getHeight();
                                            float scaleWidth = 120 / (float) width;
                                            float scaleHeight = 120 / (float) height;

                                            Matrix matrix = new Matrix();
                                            // Taking the larger factor makes the image cover the
                                            // 120x120 box on both axes: a 60x120 bitmap gives
                                            // factors 2 and 1, scale 2, so it becomes 120x240.
                                            float scale = Math.max(scaleWidth, scaleHeight);
                                            matrix.postScale(scale, scale);

                                            // 缩放原图
                                            Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);

                                            // 创建最终的缩略图
                                            finalBitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565);

                                            // 播放图标
                                            Bitmap playIcon = BitmapFactory.decodeResource(getContext().getResources(), org.evvovo.fungolive.R.drawable.icon_share_play);

                                            // Drawing happens only if the icon resource decodes;
                                            // the canvas writes into the opaque RGB_565 bitmap,
                                            // and the icon is centered like the image, so a 48x48
                                            // icon lands at 36,36.
                                            if (playIcon != null) {
                                                //将缩放后的原图绘制到中心位置
                                                Canvas canvas = new Canvas(finalBitmap);
                                                // Negative offsets center the overflow: for a
                                                // 120x240 image left is 0 and top is (120-240)/2 =
                                                // -60, so the middle 120 rows are drawn and the rest
                                                // is cropped.
                                                int left = (120 - scaledBitmap.getWidth()) / 2;
                                                int top = (120 - scaledBitmap.getHeight()) / 2;
                                                canvas.drawBitmap(scaledBitmap, left, top, new Paint());

                                                // 将播放图标绘制到中心位置
                                                int iconLeft = (120 - playIcon.getWidth()) / 2;
                                                int iconTop = (120 - playIcon.getHeight()) / 2;
                                                canvas.drawBitmap(playIcon, iconLeft, iconTop, new Paint());
                                            }
                                            // Replaces the URL thumbnail set by shareWeb with the
                                            // composed bitmap.
                                            UMImage umimage = new UMImage(getContext(), finalBitmap);
                                            web.setThumb(umimage);
                                            Logger.e("分享：sm  web : starting2");
                                        }

                                    }
                                    // Runs whether or not a bitmap was built, so the share still
                                    // proceeds with whatever thumbnail the web item holds.
                                    controller.withMedia(web);
                                    normalNext(controller, finalPlatform);
                                }
                            });
                    return;
                } else {
                    // Without the play icon the thumbnail is the image URL itself, set
                    // synchronously, and the flow falls through to normalNext at the end.
                    web.setThumb(new UMImage(getContext(), getImageUrl()));
                }
            }
            controller.withMedia(web);
            Logger.e("分享：sm  web : end");

        }
        else if (SHARE_MEDIA.WEIXIN.equals(finalPlatform) && !TextUtils.isEmpty(getShareGif())) {

            // Reached only when imageUrl is empty; the GIF file is shared as an emoji, and
            // shareImg is decoded from a local path and resized to 120x120 for its thumbnail.
            UMEmoji gif = new UMEmoji(getContext(), FileUtil.getSaveFile(getShareGif()));
            Bitmap bitmapForUrl = BitmapFactory.decodeFile(getShareImg());
            Bitmap newImg = BitmapUtils.bitmapSetSize(bitmapForUrl,120,120);
            UMImage thumb = new UMImage(getContext(), newImg);
            gif.setThumb(thumb);
            controller.withMedia(gif);

        }
        else  if (!StringUtils.isEmpty(getShareImg())) {
            // An http address goes to UMImage as a URL; anything else is treated as a local file
            // path and decoded into a bitmap first.
            if (Utils.isHttp(getShareImg())) {
                controller.withMedia(new UMImage(getContext(), getShareImg()));
            }
            else {
                controller.withMedia(new UMImage(getContext(), BitmapFactory.decodeFile(getShareImg())));
            }

        } else if (!isShareTextLink()) {
            // With no image and text-link mode off, the user is told that the content is empty.
            ShadowToast.show(Toast.makeText(getContext(), "分享的内容为空", Toast.LENGTH_SHORT));
        }
        else{
            // Text mode shares shareContent alone; no share URL or title is attached on this path.
            controller.withText(getShareContent());
        }

        normalNext(controller,finalPlatform);
    }


    /**
     * Only QQ and QZONE are gated on storage permission; other platforms go straight to
     * checkPermissSuccess. When the permission is already granted no prompt is shown; otherwise
     * checkPermissSuccess runs from onGranted.
     */
    public void normalShare(SHARE_MEDIA platform) {

        //QQ、QQ空间分享需要先获取存储权限
        List<String> permissions = new ArrayList<>();
        permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (platform == SHARE_MEDIA.QQ || platform == (SHARE_MEDIA.QZONE)) {
            if (XXPermissions.isGranted(context.getApplicationContext(), permissions)) {
                checkPermissSuccess(platform);
            } else {
                XXPermissions.with(context)
                        .permission(permissions)
                        .interceptor(new OnPermissionInterceptor() {
                            @Override
                            public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                // Same interceptor pattern as the picture button: the tips dialog
                                // appears before the system prompt and is closed again in
                                // onGranted.
                                PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示", "为了实现分享功能。需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                PermissionHelper.getInstance().showPermissionTipsDialog();
                                OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                            }

                            @Override
                            public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> allGranted, boolean all, OnPermissionCallback callback) {
                                OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, allGranted, all, callback);
                            }

                            @Override
                            public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean skipRequest, OnPermissionCallback callback) {
                                OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, skipRequest, callback);
                            }
                        }).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> copyright, boolean all) {

                        PermissionHelper.getInstance().dismissPermissionTipsDialog();

                        // Continues with the same platform captured from normalShare, once the
                        // user has granted access.
                        checkPermissSuccess(platform);

                    }

                    @Override
                    public void onDenied(List<String> copyright, boolean all) {
                        OnPermissionCallback.super.onDenied(copyright, all);

                        // Denial ends the flow with a settings dialog; checkPermissSuccess is not
                        // called, so no share starts.
                        PermissionHelper.getInstance().showOpenAppSettingDialog("设备存储授权提示", "您已永久拒绝设备存储权限，无法使用分享功能，是否跳转到设置自行开启权限?");
                    }
                });
            }
        } else {
            checkPermissSuccess(platform);
        }

    }


    /**
     * 常规分享
     */
    private void normalNext(ShareAction controller,SHARE_MEDIA platform) {
        // Checks the target app before sharing: WEIXIN and WEIXIN_CIRCLE both require the WEIXIN
        // app, QQ and QZONE require the QQ app, and any other platform is shared directly.
        if (SHARE_MEDIA.WEIXIN.equals(platform)|| SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
            if (UMShareAPI.get((Activity) context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                directShare(controller,platform);
            } else {

                // When WEIXIN is missing, the dialog is closed before the toast; in the QQ case
                // below it is left open.
                if (shareHDailog != null && shareHDailog.isShowing()) {
                    shareHDailog.dismiss();
                }


                ShadowToast.show(Toast.makeText(getContext(), "您没有安装微信", Toast.LENGTH_SHORT));

            }
        } else {

            if (SHARE_MEDIA.QQ.equals(platform)|| SHARE_MEDIA.QZONE.equals(platform)) {
                // A missing QQ app stops here after the toast, so directShare and its callbacks
                // never run.
                if (!UMShareAPI.get((Activity) context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    ShadowToast.show(Toast.makeText(getContext(), "您没有安装QQ", Toast.LENGTH_SHORT));

                    return;
                }
            }
            directShare(controller,platform);
        }
    }


    private UMWeb shareWeb(String thumbUrl, String description) {
        // Combines the share page URL, the title, a thumbnail UMImage built from thumbUrl and the
        // given description into one web item.
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(getShareTitle() );

        // 缩略图
        UMImage umimage = new UMImage(getContext(), thumbUrl);
        web.setThumb(umimage);
        web.setDescription(description);
        return web;
    }

    /**
     * 短信分享
     */
    public static void shareShortMessage(Context context, String content) {
        // Opens an SMS composer with no recipient and the text prefilled under sms_body; any
        // failure, such as no app handling smsto:, is caught and printed only when Constants.Debug
        // is set.
        try {
            Uri smsToUri = Uri.parse("smsto:");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            sendIntent.putExtra("sms_body", content);
            context.startActivity(sendIntent);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the caller's listener so this class can close the dialog, grant rewards and log
     * events; share() starts the share, and the library then calls back into this wrapper.
     */
    private void directShare(ShareAction controller,SHARE_MEDIA platform) {
        controller.setCallback(new ShareHandlerCallback() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                // The dialog is dismissed as soon as sharing starts, before the caller's listener
                // hears onStart.
                super.onStart(media);
                if (Constants.Debug) {
                    Log.d("ShareManager", "start");
                }
                if (shareHDailog != null && shareHDailog.isShowing()) {
                    shareHDailog.dismiss();
                }
                if (getShareListener() != null) {
                    getShareListener().onStart(media);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // With a listener present, closing the dialog is left to it; without one, the
                // dialog is closed here.
                ToastUtils.showShort("分享成功");

                if (getShareListener() != null) {
                    getShareListener().onResult(media);
                    }
                else {
                    if (shareHDailog != null && shareHDailog.isShowing()) {
                        shareHDailog.dismiss();
                    }
                }

                // The reward runs only on success; error and cancel never reach
                // getYbAfterShareSuccess.
                if (isGainYb()) {
                    getYbAfterShareSuccess();
                }
                // The label uses the platform passed into directShare rather than the callback's
                // media argument.
                AnalyticsCore.getInstance().onEvent(getContext(), getUmStatistics(), "分享成功-" + String.valueOf(platform));
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                // Either forwards the error or logs its message; the failure event is reported in
                // both cases.
                if (getShareListener() != null) {
                    getShareListener().onError(media, t);
                    } else{
                    Logger.e("失败" + t.getMessage());
                }

                AnalyticsCore.getInstance().onEvent(getContext(), getUmStatistics(), "分享失败-" + String.valueOf(platform));
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                if (getShareListener() != null) {
                    getShareListener().onCancel(media);
                }
            }

            @Override
            public void getYunBiCall(int gainPoint) {
                // Forwards point gains to the caller; getYbAfterShareSuccess calls the caller's
                // listener directly, not this wrapper.
                if (getShareListener() != null) {
                    getShareListener().getYunBiCall(gainPoint);
                }
            }
        });
        controller.share();
    }


    /**
     * 分享成功并更新金币余额
     */
    private void getYbAfterShareSuccess() {
        //分享类型为4时只累计分享次数
        if (getShareType() == 4) {
            // Type 4 never contacts the server; the toast appears only when the counter reads 1
            // right after this increment, that is, on the first counted share.
            TaskSp.getInstance().addShareChannelCount();
            if (TaskSp.getInstance().getCache().shareChannelCount == 1) {
                ToastUtils.showShort("分享成功，去领取金币吧~");
            }
            return;
        }
        // Parses the server reply; a null reply is ignored, and only error_code 1 updates points
        // and local state.
        StringHttpResponseHandler handler = new StringHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString) {

                if (responseString == null) {
                    return;
                }
                Logger.e("share result:" + responseString);
                JSONObject result = null;
                try {
                    result = new JSONObject(responseString);
                } catch (JSONException e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
                // error_code falls back to -666 through the default argument of JSONUtils.getInt;
                // any value other than 1 is reported as failed: followed by that code.
                int error_code = JSONUtils.getInt(result, "error_code", -666);
                if (error_code == 1) {
                    try {
                        // getJSONObject throws when data is missing, which is caught and leaves
                        // result as the top-level object, so the point fields are then read from
                        // there.
                        JSONObject resultData = result.getJSONObject("data");
                        if (resultData != null) {
                            result = resultData;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // points is the new balance stored in UserSp; gain is the amount just earned,
                    // 0 when absent.
                    int mPoint = JSONUtils.getInt(result, "points", 0);
                    int gain_points = JSONUtils.getInt(result, "gain", 0);
                    //更新新版金币数值
                    UserSp.getInstance().updateNewPoints(mPoint);

                    //成功返回后，不论是否获得金币，记录今天的日期
                    SharedPreferences preferences = PrefsUtils.getPrefs(getContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("givegifteveryday", DateUtil.year2day.format(new Date()));
                    editor.apply();

                    // Nothing more is shown for a zero gain; the listener is told only when the
                    // type is 4 or CommonCache.todayHasShareChannel is false.
                    if (gain_points > 0) {
                        if (getShareType() == 4 || !CommonCache.todayHasShareChannel) {
                            if (getShareListener() != null){
                                getShareListener().getYunBiCall(gain_points);
                            }
                        }

                        if (getShareType() != 4) {
                            // For every non-4 type the red-packet dialog opens, then a long toast
                            // joins the gain with the yunbi string, e.g. gain 20 gives 恭喜您分享成功获得20
                            // followed by that string.
                            Utils.showDialogForRedPackt((Activity) context,100,20,null);
                            ShadowToast.show(Toast.makeText(getContext(), "恭喜您分享成功获得" + gain_points + context.getResources().getString(org.evvovo.fungolive.R.string.yunbi),
                                    Toast.LENGTH_LONG));
                        }
                    }
                    AnalyticsCore.getInstance().onEvent(getContext(),"share_every_day_gain","success");
                }
                else {
                    AnalyticsCore.getInstance().onEvent(getContext(),"share_every_day_gain","failed:"+error_code);
                }
            }

            @Override
            public void onFailure(String content, Throwable error) {
                // A network or server failure only records an analytics event; the user sees
                // nothing.
                AnalyticsCore.getInstance().onEvent(getContext(),"share_every_day_gain","failed:server");
            }
        };

        final RequestParams params = new RequestParams();
        // Type 0 is sent as 3, while any other type is sent unchanged, e.g. shareType 2 is sent as
        // 2.
        if (getShareType() == 0) {
            params.put("type", 3);
        } else {
            params.put("type", getShareType());
        }

        // The flavor config picks one of two endpoints; both receive the same params and the same
        // handler.
        if (BaseConstants.FlavorsConfig.needMoneyTask()) {
            PostClientWithCookie.probeGet("points/share_get_new_points", params, handler, getContext());
        }
        else {
            PostClientWithCookie.probeGet("points/share_get_points", params, handler, getContext());
        }
    }

}
