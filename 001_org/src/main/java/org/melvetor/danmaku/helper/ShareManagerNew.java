/*
 * Runs a social share through the Umeng share SDK from settings gathered in ShareBuilder. After
 * build(), callers either open a share dialog with showVerticalShareDailog or
 * showHorizontalShareDailog, or call normalShare or shareWxScene directly. The dialog's buttons
 * send WeChat, WeChat Moments and QQ to normalShare, and the link button posts an RxBus event.
 * normalShare picks the media from the configured fields, checks that the target app is installed,
 * and hands off to directShare. directShare wraps the SDK callback to dismiss the dialog, forward
 * to the caller's ShareHandlerCallback and log analytics. When the gain flag is set, a successful
 * share also bumps a local counter or asks the server for reward points.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.Date;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.core.BaseConstants;
import org.evvovo.common.utils.BitmapUtils;
import org.evvovo.common.utils.DataTools;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.FileUtil;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.feature.share.ShareHandlerCallback;
import org.evvovo.fungolive.R;
import org.evvovo.user.TaskSp;
import org.evvovo.user.UserSp;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.player.liveplayer.BaseDialog;

/**
 * Holds the share settings copied from ShareBuilder plus the cached dialog; the Context must be an
 * Activity, because every share path casts it to one.
 */
public class ShareManagerNew {
    private Context context;
    private String imageUrl;
    /**
     * Optional ready-made image; normalShare adds it only when both its width and height are
     * positive.
     */
    private Bitmap shareBitmap;
    private String shareUrl; //分享的url
    private String shareTitle; //分享标题
    private String shareContent; //分享内容
    private String shareMedia; //媒体相关信息
    private String appWebSite; //网站 主页地址
    private SHARE_MEDIA sharePlatform; //分享平台
    /**
     * When true, a successful share calls getYbAfterShareSuccess, and shareType then selects the
     * reward path.
     */
    private boolean gainYb;
    private int shareType;
    private boolean normalCallback; //返回默认处理方式
    private String umStatistics; //友盟统计
    private ShareHandlerCallback shareListener;
    /**
     * Starts at 1, which equals TYPE_PLAYER_PORT; the two show methods overwrite it before the
     * dialog is built, and window sizing and the link event read it.
     */
    private int orientation = 1; //横竖屏

    /**
     * Either an http URL or a local file path: normalShare uses Utils.isHttp to choose between
     * loading by URL and decoding the file, and the GIF emoji share also decodes it as its
     * thumbnail.
     */
    private String shareImg;
    /**
     * Key passed to FileUtil.getSaveFile to locate the GIF that is shared as a WeChat emoji.
     */
    private String shareGif;
    /**
     * This name and wxScenePath are read only by shareWxScene, as the mini-program user name and
     * page path.
     */
    private String wxSceneName;
    private String wxScenePath;

    public static final int TYPE_PLAYER_LAND = 0; //横屏分享
    public static final int TYPE_PLAYER_PORT = 1; //竖屏分享

    /**
     * Despite the name, holds whichever dialog showShareDailog created first, and both
     * orientations reuse it.
     */
    private BaseDialog horizontalShareDailog;
    private DialogInterface.OnDismissListener onDismissListener;

    public Context getContext() {
        return context;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        // Null is replaced by "" and stored, so later calls and the link card built in shareWeb
        // get a non-null string; the title and content getters do the same.
        if (shareUrl == null) {
            shareUrl = "";
        }

        return shareUrl;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public String getShareTitle() {
        if (shareTitle == null) {
            shareTitle = "";
        }

        return shareTitle;
    }

    public String getShareContent() {
        if (shareContent == null) {
            shareContent = "";
        }
        return shareContent;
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

    public String getShareImg() {
        return shareImg;
    }

    public String getShareGif() {
        return shareGif;
    }

    public String getWxSceneName() {
        return wxSceneName;
    }

    public String getWxScenePath() {
        return wxScenePath;
    }

    public BaseDialog showVerticalShareDailog() {
        // Must be set before showShareDailog, which reads it for window sizing and for the value
        // of the copy-link event.
        orientation = 1;

        showShareDailog(R.layout.daily_share_dialog_vertical);

        // Returns the cached dialog, so repeated calls hand back the same instance.
        return getShareHDailog();
    }

    public BaseDialog showHorizontalShareDailog() {
        orientation = 0;

        showShareDailog(R.layout.daily_share_dialog_horizontal);

        return getShareHDailog();
    }

    public void setShareHDailog(BaseDialog shareHDailog) {
        this.horizontalShareDailog = shareHDailog;
    }

    public BaseDialog getShareHDailog() {
        return horizontalShareDailog;
    }

    private void showShareDailog(int layoutId) {
        // A new view is inflated on every call, but it becomes the dialog content only when no
        // dialog is cached yet; after that, the first dialog is shown again with its original view
        // and window size.
        View inflate = LayoutInflater.from(getContext()).inflate(layoutId, null, false);

        View btnFriendsCircle = inflate.findViewById(R.id.live_share_circle);
        View btnFriendsWx = inflate.findViewById(R.id.live_share_weixin);
        View btnFriendsQQ = inflate.findViewById(R.id.live_share_qq);
        View btnFriendsLink = inflate.findViewById(R.id.live_share_link);
        View close = inflate.findViewById(R.id.iv_close);

        // Resource flags: hidden WeChat buttons use INVISIBLE and so keep their space in the row,
        // while a hidden QQ button uses GONE and collapses.
        boolean isShowWX = context.getResources().getBoolean(R.bool.show_winxin_login);
        boolean isShowQQ = context.getResources().getBoolean(R.bool.show_qq_login);

        btnFriendsWx.setVisibility(isShowWX ? View.VISIBLE : View.INVISIBLE);
        btnFriendsCircle.setVisibility(isShowWX ? View.VISIBLE : View.INVISIBLE);
        btnFriendsQQ.setVisibility(isShowQQ ? View.VISIBLE : View.GONE);

        btnFriendsCircle.setOnClickListener(shareClickListener);
        btnFriendsWx.setOnClickListener(shareClickListener);
        btnFriendsQQ.setOnClickListener(shareClickListener);
        btnFriendsLink.setOnClickListener(shareClickListener);
        // Closing reports a cancel to the caller's listener with the WEIXIN platform, and does so
        // only when a dialog has been cached.
        close.setOnClickListener(v -> {
            if (horizontalShareDailog != null) {
                horizontalShareDailog.dismiss();

                if (getShareListener() != null) {
                    getShareListener().onCancel(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        ImageView iv_shareImageView = (ImageView) inflate.findViewById(R.id.iv_shareImage);
        // Loads the preview from shareImg, whether it is a URL or a path, using the default share
        // options.
        ImageLoader.getInstance().loadImage(context, shareImg, iv_shareImageView, ImageLoaderOptions.getOptionShareDefault());

        if (horizontalShareDailog == null) {
            BaseDialog shareHDailog = new BaseDialog(context, R.style.dialog_theme_transparent);
            shareHDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareHDailog.setContentView(inflate);

            //设置对话框显示大小
            if (orientation == TYPE_PLAYER_PORT) {
                // Portrait: the window is 300 dp wide, converted to pixels by dip2px, with height
                // wrapping the content; decor padding is removed so the card fills that width.
                Window window = shareHDailog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    decorView.setPadding(0, 0, 0, 0);

                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp = window.getAttributes();
                    lp.width = DataTools.dip2px(context, 300);
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }
            } else {
                // Landscape: the window fills the screen, and FLAG_FULLSCREEN hides the status bar
                // over the player.
                Window window = shareHDailog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    decorView.setPadding(0, 0, 0, 0);

                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            // The dismiss listener is attached only here, at creation, so it belongs to the single
            // cached dialog.
            if (onDismissListener != null) {
                shareHDailog.setOnDismissListener(onDismissListener);
            }

            setShareHDailog(shareHDailog);
        }
        // The field is non-null here, set either just above or by an earlier call.
        horizontalShareDailog.show();
    }

    /**
     * Maps each button id to a platform; the three share buttons go through normalShare, whose
     * start callback closes the dialog.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.live_share_circle:  //微信朋友圈
                    normalShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.live_share_weixin: //微信
                    normalShare(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.live_share_qq:  //QQ
                    normalShare(SHARE_MEDIA.QQ);
                    break;
                case R.id.live_share_link: //链接
                    AnalyticsCore.getInstance().onEvent(context, "click_share_copy_url", "分享弹窗点击复制链接");
                    // The "share_link_port" event carries 1 for portrait and 0 for landscape,
                    // matching TYPE_PLAYER_PORT and TYPE_PLAYER_LAND; this class does not copy the
                    // link itself, it only posts the event and dismisses the dialog.
                    if (orientation == TYPE_PLAYER_PORT) {
                        RxBus.get().post("share_link_port", Integer.valueOf(1));
                    } else {
                        RxBus.get().post("share_link_port", Integer.valueOf(0));
                    }
                    horizontalShareDailog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Collects share settings: shareUrl and shareTitle are final and come from one of the two
     * constructors, and every other field is optional through chained setters before build().
     */
    public static class ShareBuilder {
        private String shareImg;
        private String shareGif;
        private String wxSceneName;
        private String wxScenePath;
        private final Context context;
        private String imageUrl; //分享图
        private Bitmap shareBitmap;
        private final String shareUrl; //分享的url
        private final String shareTitle; //分享标题
        private String shareContent; //分享内容
        private String shareMedia; //媒体相关信息
        private String appWebSite; //网站 主页地址
        private SHARE_MEDIA sharePlatform; //分享平台
        private boolean gainYb;
        private int shareType;
        private boolean normalCallback; //返回默认处理方式
        private String umStatistics; //友盟统计
        private ShareHandlerCallback shareListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public ShareBuilder(Context context, String shareUrl, String shareTitle) {
            this.context = context;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
        }

        /**
         * Variant for WeChat mini-program shares; the argument order puts shareTitle before
         * shareUrl, the reverse of the first constructor.
         */
        public ShareBuilder(Context context, String wxSceneName, String wxScenePath,
                            String shareTitle, String shareUrl) {
            this.context = context;
            this.wxSceneName = wxSceneName;
            this.wxScenePath = wxScenePath;
            this.shareTitle = shareTitle;
            this.shareUrl = shareUrl;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public ShareBuilder setShareBitmap(Bitmap shareBitmap) {
            this.shareBitmap = shareBitmap;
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
         * Fires the analytics event at once and stores nothing; the event id that directShare logs
         * later is set through setShareStatistics.
         */
        public ShareBuilder setUmStatistics(String umStatistics) {
            AnalyticsCore.getInstance().onEvent(context, umStatistics);
            return this;
        }

        public ShareBuilder setUmStatistics(String eventId, String value) {
            AnalyticsCore.getInstance().onEvent(context, eventId, value);
            return this;
        }

        /**
         * shareType 4 makes a reward only bump a local counter; 0 is sent to the server as 3; any
         * other value is sent as given.
         */
        public ShareBuilder setGainYb(boolean gainYb, int shareType) {
            this.gainYb = gainYb;
            this.shareType = shareType;
            return this;
        }

        /**
         * umStatistics becomes the event id for the success and failure analytics logged in
         * directShare.
         */
        public ShareBuilder setShareStatistics(boolean isNormalCallback, String umStatistics) {
            this.normalCallback = isNormalCallback;
            this.umStatistics = umStatistics;
            return this;
        }

        public ShareBuilder setShareListener(ShareHandlerCallback shareListener) {
            this.shareListener = shareListener;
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

        public ShareBuilder setWxSceneName(String wxSceneName) {
            this.wxSceneName = wxSceneName;
            return this;
        }

        public ShareBuilder setWxScenePath(String wxMinPath) {
            this.wxScenePath = wxMinPath;
            return this;
        }

        public ShareBuilder setDialogDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }


        /**
         * The only way to get a ShareManagerNew, since its constructor is private.
         */
        public ShareManagerNew build() {
            return new ShareManagerNew(this);
        }
    }

    /**
     * Copies every builder field; orientation and the dialog are not builder state and start at
     * their defaults.
     */
    private ShareManagerNew(ShareBuilder builder) {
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
        this.wxSceneName = builder.wxSceneName;
        this.wxScenePath = builder.wxScenePath;
        this.shareType = builder.shareType;
        this.shareListener = builder.shareListener;
        this.onDismissListener = builder.onDismissListener;
        this.shareBitmap = builder.shareBitmap;
    }

    /**
     * Requires context to be an Activity, since both the ShareAction and the install checks cast
     * it.
     */
    public void normalShare(SHARE_MEDIA share_media) {
        Log.e("sharewx: ", " normalShare ");
        ShareAction action = new ShareAction((Activity) context);
        action.setPlatform(share_media);

        String content = getShareContent(); //分享的内容
        if (SHARE_MEDIA.SINA.equals(share_media)) {//微博，内容为空时使用标题
            content = StringUtils.isBlank(getShareContent()) ? getShareTitle() : getShareContent();
        }
        // Media is chosen in this order: a non-empty imageUrl gives a link card; otherwise a
        // WeChat share with a GIF gives an emoji; otherwise shareImg gives an image; otherwise
        // only a toast is shown, and the code still goes on to the bitmap and install checks.
        if (!TextUtils.isEmpty(getImageUrl())) {
            //分享网址
            action.withMedia(shareWeb(getImageUrl(), content));
        } else if (SHARE_MEDIA.WEIXIN.equals(share_media) && !TextUtils.isEmpty(getShareGif())) {
            // The emoji's thumbnail is shareImg decoded as a local file and resized to 120 by 120.
            UMEmoji emoji = new UMEmoji(getContext(), FileUtil.getSaveFile(getShareGif()));
            Bitmap bitmap = BitmapFactory.decodeFile(getShareImg());
            emoji.setThumb(new UMImage(getContext(), BitmapUtils.bitmapSetSize(bitmap, 120, 120)));
            action.withMedia(emoji);
        } else if (!StringUtils.isEmpty(getShareImg())) {
            if (Utils.isHttp(getShareImg())) {
                action.withMedia(new UMImage(getContext(), getShareImg()));
            } else {
                action.withMedia(new UMImage(getContext(), BitmapFactory.decodeFile(getShareImg())));
            }
        } else {
            ShadowToast.show(Toast.makeText(getContext(), "分享的内容为空", Toast.LENGTH_SHORT));
        }

        Logger.e("分享：" + (getShareBitmap() != null) + " ");
        //直接传分享bitmap
        if (getShareBitmap() != null && getShareBitmap().getWidth() > 0 && getShareBitmap().getHeight() > 0) {
            Logger.e("分享：" + (getShareBitmap() != null) + " 检测通过");
            action.withMedia(new UMImage(getContext(), getShareBitmap()));
        }

        //先判断是否安装微信或qq
        if (SHARE_MEDIA.WEIXIN.equals(share_media) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(share_media)) {
            if (UMShareAPI.get((Activity) context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                directShare(action, share_media);
            } else {
                BaseDialog shareHDailog = getShareHDailog();
                if (shareHDailog != null && shareHDailog.isShowing()) {
                    shareHDailog.dismiss();
                }
                ShadowToast.show(Toast.makeText(getContext(), "您没有安装微信", Toast.LENGTH_SHORT));
            }
        } else if (SHARE_MEDIA.QQ.equals(share_media) || SHARE_MEDIA.QZONE.equals(share_media)) {
            if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                directShare(action, share_media);
            } else {
                ShadowToast.show(Toast.makeText(getContext(), "您没有安装QQ", Toast.LENGTH_SHORT));
            }
        } else {
            directShare(action, share_media); //其他
        }
    }

    /**
     * Builds a link card whose target is getShareUrl(), which is never null, with the title, the
     * image at imageUrl as thumbnail and content as description.
     */
    private UMWeb shareWeb(String imageUrl, String content) {
        UMImage image = new UMImage(getContext(), imageUrl);//url图片
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(getShareTitle());   //标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        return web;
    }

    /**
     * Shares a WeChat mini-program card built from the title, content, share URL, imageUrl as
     * thumbnail and the scene name and path; nothing is sent unless WeChat is installed.
     */
    public void shareWxScene() {
        ShareAction action = new ShareAction((Activity) context);
        action.setPlatform(SHARE_MEDIA.WEIXIN);

        action.withMedia(getWxSceneConfig(getShareTitle(), getShareContent(), getShareUrl(),
                getImageUrl(), getWxSceneName(), getWxScenePath()));

        if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            directShare(action, SHARE_MEDIA.WEIXIN);
        } else {
            ShadowToast.show(Toast.makeText(getContext(), "您没有安装微信", Toast.LENGTH_SHORT));
        }
    }

    private UMMin getWxSceneConfig(String title, String description, String webPageUrl,
                                   String imageUrl, String wxName, String wxPath) {
        // The share URL goes into the UMMin constructor, while the user name and path pick the
        // mini-program and its page.
        UMMin umMin = new UMMin(webPageUrl);
        umMin.setTitle(title);
        umMin.setDescription(description);
        umMin.setThumb(new UMImage(getContext(), imageUrl));
        umMin.setPath(wxPath);
        umMin.setUserName(wxName);

        return umMin;
    }

    /**
     * Installs a callback that handles the dialog, rewards, forwarding and analytics, then starts
     * the share; platform is captured from the caller and is the value the analytics events
     * record.
     */
    private void directShare(ShareAction action, final SHARE_MEDIA platform) {
        action.setCallback(new ShareHandlerCallback() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                super.onStart(share_media);
                if (Constants.Debug) {
                    Log.d("ShareManager", "start");
                }

                // Closes the dialog as soon as the SDK starts the share, before forwarding to the
                // caller.
                BaseDialog shareHDailog = ShareManagerNew.this.getShareHDailog();
                if (shareHDailog != null && shareHDailog.isShowing()) {
                    shareHDailog.dismiss();
                }

                if (getShareListener() != null) {
                    getShareListener().onStart(share_media);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The reward request runs first, whether or not a caller listener is set.
                if (isGainYb()) {
                    getYbAfterShareSuccess();
                }

                // With a listener, success handling is left to it; without one, a default toast is
                // shown and the dialog closed.
                if (getShareListener() != null) {
                    getShareListener().onResult(share_media);
                } else {
                    ShadowToast.show(Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT));

                    BaseDialog shareHDailog = getShareHDailog();
                    if (shareHDailog != null && shareHDailog.isShowing()) {
                        shareHDailog.dismiss();
                    }
                }
                // Logs under the event id from setShareStatistics with "分享成功-" followed by the
                // platform name, for example "分享成功-QQ".
                AnalyticsCore.getInstance().onEvent(getContext(), getUmStatistics(), "分享成功-" + String.valueOf(platform));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Errors go to the listener when one is set and are otherwise only logged; the
                // failure event is recorded in both cases.
                if (getShareListener() != null) {
                    getShareListener().onError(share_media, throwable);
                } else {
                    Logger.e("失败" + throwable.getMessage());
                }

                AnalyticsCore.getInstance().onEvent(getContext(), getUmStatistics(), "分享失败-" + String.valueOf(platform));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                // A cancel is only forwarded: no dialog dismissal or analytics happen here.
                if (getShareListener() != null) {
                    getShareListener().onCancel(share_media);
                }
            }

            @Override
            public void getYunBiCall(int result) {
                if (getShareListener() != null) {
                    getShareListener().getYunBiCall(result);
                }
            }
        });
        action.share();
    }

    /**
     * Type 4 only updates a local counter through TaskSp and sends no request; every other type
     * asks the server for points.
     */
    private void getYbAfterShareSuccess() {
        if (getShareType() == 4) {
            TaskSp.getInstance().addShareChannelCount();
        } else {
            StringHttpResponseHandler mhandler = new StringHttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    // A null body is ignored, with no analytics event.
                    if (response == null) {
                        return;
                    }
                    Logger.e("share result:" + response);

                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        if (Constants.Debug) {
                            e.printStackTrace();
                        }
                    }
                    // -666 is the default handed to getInt for a missing code; only a code of 1
                    // counts as success, and any other code is logged as "failed:" plus that code.
                    int errorCode = JSONUtils.getInt(json, "error_code", -666);
                    if (errorCode == 1) {
                        JSONObject data = null;
                        try {
                            data = json.getJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Points may be nested under "data"; when that object exists it is read,
                        // otherwise the top-level object is.
                        if (data != null) {
                            json = data;
                        }

                        int total = JSONUtils.getInt(json, "points", 0);
                        int gain = JSONUtils.getInt(json, "gain", 0);
                        // total replaces the stored points balance, and gain is what this share
                        // earned.
                        UserSp.getInstance().updateNewPoints(total);

                        SharedPreferences prefs = PrefsUtils.getPrefs(getContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        // Records today's date, formatted by DateUtil.year2day, under
                        // "givegifteveryday".
                        editor.putString("givegifteveryday", DateUtil.year2day.format(new Date()));
                        editor.apply();
                        // A notice is shown when points were gained, or when
                        // CommonCache.todayHasShareChannel is false even with nothing gained; for
                        // example, gain 0 with the flag false still shows a message with 0.
                        if (gain > 0 || !CommonCache.todayHasShareChannel) {
                            if (getShareType() == 4 && getShareListener() != null) {
                                getShareListener().getYunBiCall(gain);
                            }

                            if (getShareType() != 4) {
                                ShadowToast.show(Toast.makeText(getContext(),
                                        "恭喜您分享成功获得" + gain + context.getResources().getString(R.string.yunbi), Toast.LENGTH_LONG));
                            }
                        }

                        AnalyticsCore.getInstance().onEvent(getContext(), "share_every_day_gain", "success");
                    } else {
                        AnalyticsCore.getInstance().onEvent(getContext(), "share_every_day_gain", "failed:" + errorCode);
                    }
                }

                @Override
                public void onFailure(String response, Throwable e) {
                    AnalyticsCore.getInstance().onEvent(getContext(), "share_every_day_gain", "failed:server");
                }
            };

            RequestParams params = new RequestParams();
            // The server type is shareType, except that 0 is sent as 3: shareType 0 gives type=3,
            // and shareType 2 gives type=2.
            if (this.getShareType() == 0) {
                params.put("type", 3);
            } else {
                params.put("type", getShareType());
            }


            // The flavor config chooses between two endpoints; both get the same params and
            // handler.
            if (BaseConstants.FlavorsConfig.needMoneyTask()) {
                PostClientWithCookie.probeGet("points/share_get_new_points", params, mhandler, getContext());
            } else {
                PostClientWithCookie.probeGet("points/share_get_points", params, mhandler, getContext());
            }

        }
    }

    /**
     * Opens the SMS composer with no recipient and content as the body; any exception, such as no
     * app handling smsto:, is swallowed and printed only in debug builds.
     */
    public static void shareShortMessage(Context context, String content) {
        try {
            //分享短信
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", content);
            context.startActivity(intent);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }
}
