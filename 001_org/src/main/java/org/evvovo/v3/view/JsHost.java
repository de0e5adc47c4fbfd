/*
 * Exposes native app functions to script running in a ProgressWebView, so a page can read user,
 * device and app data, start sharing, login, downloads and navigation, and query block rules.
 * Script calls arrive on a background thread, so methods that touch UI or post events switch to
 * the main thread with runOnUiThread or an RxJava observer on the main thread. State shared across
 * calls: the Activity used for every UI and system call, the WebView reloaded after login and used
 * for share callbacks, the loading dialog used by both download flows, and the page asked before
 * session values (_u, cookie) are handed out. openFileInput is called from native code, and its
 * chooser result comes back to the hosting Activity under REQ_CHOOSE_FILE, so that handler must
 * deliver the Uri to the stored callbacks.
 */
package org.evvovo.v3.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.IDListener;

import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.enums.MainTabType;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.inteface.impl.CopyrightController;
import org.evvovo.user.UserSp;
import org.evvovo.v3.fragment.WebViewFragment;
import org.evvovo.v3.model.JsLocationBean;
import org.evvovo.v3.pay.PayUtils;
import org.evvovo.v3.web.JsShareCallback;
import org.evvovo.v4.manager.JumpManager;
import org.evvovo.v4.utils.BlockHelper;
import org.evvovo.v5.utils.PermissionHelper;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.ShareManager;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.ProgressWebView;

public class JsHost {
    /**
     * Request code that marks the file-chooser result in the Activity's onActivityResult; it must
     * not clash with other request codes that Activity uses.
     */
    private final static int REQ_CHOOSE_FILE = 51426;

    /**
     * Activity behind every toast, dialog, intent, permission request and runOnUiThread call; only
     * getWifiStatus and getPackageName check it for null.
     */
    Activity context;
    /**
     * Pending answers for an open file chooser: the single-Uri form and the Uri-array form, both
     * replaced on each openFileInput call.
     */
    protected ValueCallback<Uri> mFileUploadCallbackFirst;
    protected ValueCallback<Uri[]> mFileUploadCallbackSecond;
    /**
     * Null when the two-argument constructor is used; login reload, shareImg and the tab-switch
     * source tag each check for that.
     */
    ProgressWebView mWebView;
    WebViewFragment fragment;
    /**
     * Loading dialog shown in a download listener's onPrepare and cancelled in its onFinish or
     * onError, always on the main thread.
     */
    private Dialog loaddingView;
    // the view whose page calls this bridge, asked whether that page may have the user's session
    private ProgressWebView page;

    /**
     * The page checked for session access defaults to the same WebView the bridge serves.
     */
    public JsHost(Activity context, ProgressWebView mWebView, WebViewFragment fragment) {
        this.context = context;
        prefs = PrefsUtils.getPrefs(context);
        this.mWebView = mWebView;
        this.fragment = fragment;
        this.page = mWebView;
    }

    /**
     * Builds a bridge with no WebView or fragment, so reload-after-login and image sharing do
     * nothing, and the page for session checks is given separately.
     */
    public JsHost(Activity context, ProgressWebView page) {
        this(context, null, null);
        this.page = page;
    }

    /**
     * Returns false when no page is set, so session values are withheld by default.
     */
    private boolean isUserServicePage() {
        return page != null && page.isUserServicePage();
    }

    SharedPreferences prefs;

    @JavascriptInterface
    public String getContext() {
        // Returns JSON such as {"nickname":"n","version":…,"versionCode":…}; the two version
        // fields come from different helpers.
        String nickname = UserSp.getInstance().getEntity().getNickname();
        Map<String, Object> info = new HashMap<>();
        info.put("nickname", nickname);
        info.put("version", Utils.getVersionCode(context));
        info.put("versionCode", AppUtils.getVersionCode());
        return JSON.toJSONString(info);
    }

    /**
     * 客户端本地登录，拉起登录框
     */
    @JavascriptInterface
    public void login() {
        showLoginDialog();
    }

    /**
     * Records an analytics event, then opens login; after a successful login refreshLogin reloads
     * the page's original URL so it reads the new login state.
     */
    private void showLoginDialog() {
        AnalyticsCore.getInstance().onEvent(context, "yiyuan_try_login");
        JumpManager.getInstance().jumpLogin(context, 7, new LoginDialog.LoginStatusListener() {
            @Override
            public void refreshLogin() {
                if (null != mWebView) {
                    String url = mWebView.getOriginalUrl();
                    mWebView.loadUrl(url);

                }
            }
        });
    }

    /**
     * Any earlier chooser request still waiting is answered with null, which ends it as cancelled
     * before its callback is replaced.
     */
    public void openFileInput(ValueCallback<Uri> uploadFile,
                              ValueCallback<Uri[]> uploadFiles) {
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
        }
        mFileUploadCallbackFirst = uploadFile;

        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
        }
        mFileUploadCallbackSecond = uploadFiles;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        context.startActivityForResult(Intent.createChooser(intent, "选择图片"),
                REQ_CHOOSE_FILE);
    }

    @JavascriptInterface
    public void alert(String text) {
        ShadowToast.show(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    @JavascriptInterface
    public void getShare(final String title, final String imageUrl, final String summary, final String shareUrl, final String type) {
        // Sharing shows UI, so the work moves to the main thread; the analytics event fires for
        // every type, but an unknown type then does nothing.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnalyticsCore.getInstance().onEvent(context, "webview_js_share", type);
                if ("circle".equals(type)) {
                    Utils.shareToSocial(SHARE_MEDIA.WEIXIN_CIRCLE, context, title, shareUrl, imageUrl, summary, "webview_js_share_circle", "");
                } else if ("weixin".equals(type)) {
                    Utils.shareToSocial(SHARE_MEDIA.WEIXIN, context, title, shareUrl, imageUrl, summary, "webview_js_share_weixin", "");
                } else if ("qq".equals(type)) {
                    Utils.shareToSocial(SHARE_MEDIA.QQ, context, title, shareUrl, imageUrl, summary, "webview_js_share_qq", "");
                } else if ("qzone".equals(type)) {
                    Utils.shareToSocial(SHARE_MEDIA.QZONE, context, title, shareUrl, imageUrl, summary, "webview_js_share_qzone", "");
                } else if ("sms".equals(type)) {
                    String shareContent = title + "\n" + summary + "\n" + shareUrl;
                    ShareManager.shareShortMessage(context, shareContent);
                }
            }
        });
    }

    @JavascriptInterface
    public String cgiGET() {
        return null;
    }

    @JavascriptInterface
    public String cgiPOST() {
        return null;
    }

    /**
     * Unlike getShare, an unknown platform falls back to WEIXIN_CIRCLE through getSharePlatform,
     * and SMS is not offered.
     */
    @JavascriptInterface
    public void shareImg(final String
                                 imgUrl, final String shareTitle, final String platform, String callback) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shared without a WebView, because JsShareCallback reports the result
                // back into that view under the given callback name.
                if (null == mWebView) {
                    return;
                }
                AnalyticsCore.getInstance().onEvent(context, "webview_share_img", platform + " : " + imgUrl);
                SHARE_MEDIA platformShare = getSharePlatform(platform);
                JsShareCallback shareCallback = new JsShareCallback(mWebView, callback);
                new ShareManager.ShareBuilder(context, "", "")
                        .setShareImg(imgUrl)
                        .setShareListener(shareCallback)
                        .build()
                        .normalShare(platformShare);
            }
        });
    }

    @JavascriptInterface
    public String getPlatform() {
        return "android";
    }

    @JavascriptInterface
    public boolean isWifi() {
        return Utils.isWifiActive(context);
    }

    /**
     * The event's source tag is "H5:" plus the current URL, or "H5:null" when no WebView is set.
     */
    @JavascriptInterface
    public void jumpTabMain(final int tag) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.valueOf(tag), "H5:" + (mWebView == null ? null : mWebView.getUrl())));
            }
        });
    }

    @JavascriptInterface
    public void jumpTabMain(final String tag) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.valueOf(tag), "H5:" + (mWebView == null ? null : mWebView.getUrl())));
            }
        });
    }

    @JavascriptInterface
    public void shareWxScene(final String title, final String dec, final String webpageurl, String thumbImgUrl, final String sceneId, final String pagepath, final String Usertype) {
        // The thumbnail is downloaded into an "image" folder under the external cache directory,
        // which is created first if it does not exist.
        String sdCard = context.getExternalCacheDir().getAbsolutePath() + File.separator + "image";
        File file = new File(sdCard);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The download is always saved under the name "wxscene_img", so each share writes over the
        // previous thumbnail.
        DLManager.getInstance(context).dlStart("wxscene_img", thumbImgUrl, sdCard, new IDListener() {
            @Override
            public void onPrepare() {
                // Observable.empty() completes at once, so doOnComplete runs this action exactly
                // once on the main thread; each listener callback uses the same pattern.
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                loaddingView = Utils.showLoaddingView(context, "分享数据准备中");
                            }
                        }).subscribe();
            }

            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStop(int progress) {

            }

            @Override
            public void onFinish(final File file) {
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                // A file that does not decode as an image yields null, and the
                                // share stops with a failure toast.
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                if (bitmap == null) {
                                    ShadowToast.show(Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT));
                                    return;
                                }
                                // The thumbnail is scaled to a fixed 300×240, whatever the source
                                // aspect ratio; the full bitmap is recycled because only the
                                // scaled copy is sent.
                                Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 300, 240, true);
                                bitmap.recycle();
                                IWXAPI api = WXAPIFactory.createWXAPI(context, PayUtils.getWxAppId());
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = webpageurl; // 兼容低版本的网页链接
                                miniProgramObj.userName = sceneId;     // 小程序原始id
                                miniProgramObj.path = pagepath;

                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = title;
                                msg.description = dec;
                                msg.thumbData = Utils.bmpToByteArray(thumbBitmap, true);  // 小程序消息封面图片

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = "";
                                // Always targets a chat session; no other scene is chosen here.
                                req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                                req.message = msg;
                                api.sendReq(req);
                            }
                        }).subscribe();
            }

            @Override
            public void onError(int type, String fileName) {
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                ShadowToast.show(Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT));
                            }
                        }).subscribe();
            }
        });
    }

    /**
     * Both storage permissions must already be granted to download at once; otherwise they are
     * requested and the download starts only from onGranted.
     */
    @JavascriptInterface
    public void downLoadImage(String fileName, String imageUrl) {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (XXPermissions.isGranted(context.getApplicationContext(), list)) {
            startDownload(fileName, imageUrl);
        } else {
            XXPermissions.with(context)
                    .permission(list)
                    .interceptor(new OnPermissionInterceptor() {
                        @Override
                        public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                            // The explanation dialog is shown before the system prompt is
                            // launched, and onGranted dismisses it.
                            PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示", "为了实现下载图片功能。"
                                    + "需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                            PermissionHelper.getInstance().showPermissionTipsDialog();
                            OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                        }

                        @Override
                        public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
                            OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
                        }

                        @Override
                        public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                            OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
                        }
                    }).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PermissionHelper.getInstance().dismissPermissionTipsDialog();
                    startDownload(fileName, imageUrl);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // The settings dialog appears on every denial, whether or not the never flag
                    // is set.
                    OnPermissionCallback.super.onDenied(permissions, never);
                    PermissionHelper.getInstance().showOpenAppSettingDialog("设备存储授权提示", "您已永久拒绝设备存储权限，"
                            + "无法使用图片下载功能，是否跳转到设置自行开启权限?");
                }
            });
        }

    }

    private void startDownload(final String fileName, String imageUrl) {
        String path;
        // On devices whose Build.BRAND matches this literal, the image is saved into DCIM/Camera;
        // on all others it goes directly into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        // fileName comes from the page, so the resolved target must stay under the chosen folder;
        // e.g. "../x" resolves to a file beside DCIM, fails the check, and only a failure toast is
        // shown.
        if (!isInsideDir(new File(path), new File(path, fileName + ".JPEG"))) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShadowToast.show(Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT));
                }
            });
            return;
        }
        // The saved name is always fileName plus ".JPEG", whatever the downloaded image format.
        DLManager.getInstance(context).dlStart(fileName + ".JPEG", imageUrl, path, new IDListener() {
            @Override
            public void onPrepare() {
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                loaddingView = Utils.showLoaddingView(context, "正在下载图片");
                            }
                        }).subscribe();
            }

            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStop(int progress) {

            }

            @Override
            public void onFinish(final File file) {
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                // The success toast is shown before the gallery update, so a
                                // failure in the try block is only logged.
                                ShadowToast.show(Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT));
                                String path = file.getPath();
                                try {
                                    //把文件插入到系统图库
                                    MediaStore.Images.Media.insertImage(context.getContentResolver(), path, fileName, null);
                                    //保存图片后发送广播通知更新数据库
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

                                } catch (Exception e) {
                                    Logger.e("H5保存图片，更新到相册失败");
                                }
                                Logger.e("小程序下载图片保存的地址： " + path);
                            }
                        }).subscribe();
            }

            @Override
            public void onError(int type, String fileName) {
                Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                Utils.cancelLoaddingView(loaddingView);
                                ShadowToast.show(Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT));
                            }
                        }).subscribe();
            }
        });
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved before the prefix test. The
     * added separator stops a sibling such as "/DCIM2/a" from matching "/DCIM", and it also means
     * the folder itself never counts as inside. An IOException while resolving returns false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Maps a page platform name to a share target; null or any unknown name gives WEIXIN_CIRCLE.
     */
    private SHARE_MEDIA getSharePlatform(String type) {
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        if ("circle".equals(type)) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if ("weixin".equals(type)) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if ("qq".equals(type)) {
            share_media = SHARE_MEDIA.QQ;
        } else if ("qzone".equals(type)) {
            share_media = SHARE_MEDIA.QZONE;
        }
        return share_media;
    }

    /**
     * *****************************   云图 H5 新增 接口     ***********************************
     **/

    @JavascriptInterface
    public String yuntuGetId_u() {
        // The user's _u value is returned only to a user-service page; every other page gets "".
        return isUserServicePage() ? UserSp.getInstance().getEntity()._u : "";
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Serializes the stored user with Gson, adds login_status, and removes _u unless the page
        // is a user-service page; any JSON exception is printed.
        String userJson = GsonManager.getInstance().toJson(UserSp.getInstance().getEntity());
        try {
            JSONObject jsonObject = new JSONObject(userJson);
            jsonObject.put("login_status", UserSp.getInstance().getLoginType());
            if (!isUserServicePage()) {
                jsonObject.remove("_u");
            }
            userJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userJson;
    }

    @JavascriptInterface
    public String getAppInfo() {
        // Every value is stored as a string; e.g. "isVip" is "true" or "false", and "oaid" is ""
        // when that preference has never been saved.
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", Utils.getVersionNameTiny(this.context));
        map.put("platform", "android");
        map.put("appx", "yuntu");
        map.put("apppn", Constants.APK_PACKAGE_NAME);
        map.put("enterprise", "0");
        map.put("channel", AnalyticsConfig.getChannel(context));
        map.put("market", String.valueOf(Utils.getMarketInfo()));
        map.put("os_version", String.valueOf(Utils.getReleaseVersionNumber()));
        map.put("device_model", String.valueOf(Utils.getDeviceModel()));
        map.put("device_code", DeviceUtils.getDeviceId());
        map.put("udid", DeviceUtils.getDeviceInfoWithoutMD5());
        map.put("androidId", DeviceUtils.getAndroidId());
        map.put("source", "android");
        map.put("isVip", String.valueOf(UserSp.getInstance().getEntity().isVip()));
        map.put("liveUid", String.valueOf(UserSp.getInstance().getEntity().getXiaoaiInfo().uid));
        map.put("oaid", PrefsUtils.getPrefs(EvvovoApplication.getAppContext()).getString("PREFS_DEVICE_MIIT_OAID", ""));
        // Screen size comes from the top Activity, not from context, and is written height first,
        // e.g. "2340*1080".
        DisplayMetrics displayMetrics = ActivityUtils.getTopActivity().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        map.put("resolution", height + "*" + width);
        return GsonManager.getInstance().toJson(map);
    }

    @JavascriptInterface
    public String getSign() {
        List<String> list = new ArrayList<>();
        // One timestamp is both signed and returned, so the result is a JSON array [sign,
        // "timestamp"] that a server can check by signing the same value again.
        int timestamp = SignUtils.getCurrentTime();
        list.add(SignUtils.getTimeSign("fungolive", timestamp));
        list.add(String.valueOf(timestamp));
        return GsonManager.getInstance().toJson(list);
    }

    @JavascriptInterface
    public String getAppConf() {
        return GsonManager.getInstance().toJson(CommonCache.serverConfig);
    }

    @JavascriptInterface
    public int isChannelListBlock(int channelId) {
        // The hidden-list check wins over the static-frame check: 1 means hidden, 2 means static
        // frame, and 0 means neither.
        if (BlockHelper.getInstance().isHiddenList(channelId)) {
            return 1;
        }
        if (BlockHelper.getInstance().isStaticFrame(channelId)) {
            return 2;
        }
        return 0;
    }

    @JavascriptInterface
    public boolean isBannerBlock(String messageBean) {
        // Text that is not valid JSON gives null and so false. Otherwise a blacklisted user is
        // always blocked, and a user on neither list is blocked when checkBlockItem accepts area,
        // minPoints and minExp (defaults "", "0", "0"). A whitelisted user who is not on the
        // blacklist is never blocked.
        JSONObject json = JSONUtils.getJSONObject(messageBean);
        boolean isControl = false;
        if (json != null && (CopyrightController.isBlackListUsers()
                || (!CopyrightController.isWhiteListUsers()
                && Utils.checkBlockItem(JSONUtils.getString(json, "area", ""),
                JSONUtils.getString(json, "minPoints", "0"),
                JSONUtils.getString(json, "minExp", "0"))))) {
            isControl = true;
        }
        return isControl;
    }

    @JavascriptInterface
    public String decryptData(String content) {
        String result = null;
        try {
            // 去掉前两位前缀和第 20 位的分隔符后做 Base64 解码
            StringBuilder contentBuilder = new StringBuilder(content);
            // After the two-character prefix is removed, index 20 of the shorter text is the
            // original character at index 22; e.g. "ab" + 20 chars + "#" + rest becomes the 20
            // chars + rest.
            contentBuilder.delete(0, 2);
            contentBuilder.deleteCharAt(20);
            // Null input or input too short to delete index 20 throws, and the catch leaves result
            // null; bad Base64 also returns null.
            byte[] bytes = Base64.decode(contentBuilder.toString(), Base64.DEFAULT);
            // The decoded bytes become a String in the platform's default charset.
            result = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @JavascriptInterface
    public boolean isSupport(int navigationType) {
        return NavigationItem.isSupport(navigationType);
    }

    @JavascriptInterface
    public void jumpForTypeInfo(String json) {
        // The page's JSON is turned into a NavigationItem and passed to the shared navigation
        // jump.
        NavigationItem item = GsonManager.getInstance().fromJson(json, NavigationItem.class);
        JumpManager.getInstance().jumpNavigation(context, item);
    }

    @JavascriptInterface
    public String getClientCookie() {
        // The cookie goes only to a user-service page; every other page gets the empty JSON object
        // "{}".
        return isUserServicePage() ? PostClientWithCookie.getCookie(context) : "{}";
    }

    @JavascriptInterface
    public String yuntuGetId() {
        return UserSp.getInstance().getEntity().getSerial_id();
    }

    /*********************************  Evvovo 新增 接口 *****************************************/
    @JavascriptInterface
    public boolean isInstalledApp(String packageName) {
        return CommonCache.checkIsInstall(packageName);
    }

    @JavascriptInterface
    public void jumpApp(String packageName) {
        try {
            // getLaunchIntentForPackage gives null for a package that is missing or has no
            // launcher entry; startActivity then throws, and the empty catch turns the call into a
            // no-op.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public String getLocation() {
        // Stored latitude and longitude are wrapped in a bean and serialized with fastjson.
        JsLocationBean location = new JsLocationBean(Utils.getUserLatitude(), Utils.getUserLongitude());
        String json = JSON.toJSONString(location);
        return json;
    }

    @JavascriptInterface
    public void gotoPlayer(int roomId) {
        Utils.gotoPlayer(context, roomId, 1, "", "");
    }

    @JavascriptInterface
    public void openWxScene(String xcxId, String path) {
        Utils.wXLaunchMiniProgram(context, xcxId, path);
    }

    @JavascriptInterface
    public void openOutWebView(String url) {
        try {
            // An empty URL is logged and ignored.
            if (StringUtils.isEmpty(url)) {
                Logger.e("url == null");
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the external app open in its own task; if no app handles the URL, the
            // exception is printed and nothing opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWebView(String url, String title) {
        try {
            // Opens the URL in the app's own web screen with the given title and a fixed source
            // label.
            MoreActivity.start(context, title, url, "H5接口调用");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getVersion() throws Exception {
        return Utils.getVersionName(context);
    }

    @JavascriptInterface
    public String getDeviceId() throws Exception {
        return DeviceUtils.getDeviceId();
    }

    @JavascriptInterface
    public String getIPAddress() throws Exception {
        return Utils.getIP(context);
    }

    @JavascriptInterface
    public String getDeviceModel() throws Exception {
        return Utils.getDeviceModel();
    }

    @JavascriptInterface
    public boolean getWifiStatus() throws Exception {
        // Unlike isWifi, this reads the active network directly. No active network gives null and
        // false, and only the WIFI type counts, so mobile data or ethernet also returns false.
        try {
            if (null == context) {
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNet = connectivityManager.getActiveNetworkInfo();
            if (activeNet != null && activeNet.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @JavascriptInterface
    public String getSysVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String getPackageName() {
        try {
            if (null == context) {
                return "";
            }
            PackageManager packageManager = context.getPackageManager();
            // Looks up the package info for this app's own package, so a success returns the same
            // name; any lookup failure returns "".
            PackageInfo packageinfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageinfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
