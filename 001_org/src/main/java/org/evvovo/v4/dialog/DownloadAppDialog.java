/*
 * A confirmation dialog for downloading the app identified by appId, showing its logo, name,
 * version and developer from CommonCache. onCreate inflates the layout, initView looks up the
 * views, and initData attaches one shared click listener and loads the cached entity. Tapping
 * download may first request the phone-state permission. It then posts a probe event carrying
 * appId and position, and either sends the user to an app store or starts an APK download. The
 * permission and privacy links open other screens using the same cached entity, and show fixes the
 * window width at 300dp.
 */
package org.evvovo.v4.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yanzhenjie.permission.AndPermission;

import java.util.Arrays;

import org.evvovo.common.utils.DataTools;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.tabmain.Bean.DownloadAppBean;
import org.evvovo.v3.activity.tabmain.event.DownloadAppProbeEvent;
import org.evvovo.v4.activity.AppPermissionsActivity;
import org.evvovo.v4.bean.AppDownloadEntity;
import org.evvovo.v4.utils.AppStoreUtil;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;

public class DownloadAppDialog extends Dialog {

    private Context context;

    private AppCompatImageView imgApp;
    private AppCompatTextView tvAppName;
    private AppCompatTextView tvAppVersion;
    private AppCompatTextView tvAppDeveloper;
    private AppCompatTextView tvAppPermission;
    private AppCompatTextView tvAppPrivacy;
    private AppCompatTextView tvStartDownload;
    private AppCompatTextView tvCancelDownload;

    /**
     * This is filled in initData from CommonCache and stays null when the cache has no entry for
     * appId. Each click branch that reads it checks for null first and shows an error toast
     * instead.
     */
    private AppDownloadEntity appDownloadInfo;

    private String appId;
    /**
     * The position is passed unchanged to the permission screen and into the probe event, together
     * with appId.
     */
    private String position;

    /**
     * A single listener is shared by the four buttons and dispatched on the clicked view's id.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (R.id.tvStartDownload == view.getId()) {
            if (appDownloadInfo != null) {
                checkPermission();
            } else {
                showDownloadAppInfoErrorTips();
            }
            // The dialog closes after a download tap whether or not the info was present. By that
            // point checkPermission has already started either the permission request or the
            // download.
            dismiss();
        } else if (R.id.tvAppPermission == view.getId()) {
            if (appDownloadInfo != null) {
                Intent intent = new Intent(getContext(), AppPermissionsActivity.class);
                intent.putExtra("data", appDownloadInfo);
                intent.putExtra("appId", appId);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            } else {
                showDownloadAppInfoErrorTips();
            }
        } else if (R.id.tvAppPrivacy == view.getId()) {
            if (appDownloadInfo != null) {
                MoreActivity.start(getContext(), "隐私协议", appDownloadInfo.getPrivacyLink());
            } else {
                showDownloadAppInfoErrorTips();
            }
        } else if (R.id.tvCancelDownload == view.getId()) {
            dismiss();
        }
    };

    public DownloadAppDialog(Context context, String appId, String position) {
        super(context, R.style.yuntu_ad_dialog);
        this.context = context;
        this.appId = appId;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_app);
        initView();
        initData();
    }

    private void initView() {
        imgApp = findViewById(R.id.imgApp);
        tvAppName = findViewById(R.id.tvAppName);
        tvAppVersion = findViewById(R.id.tvAppVersion);
        tvAppDeveloper = findViewById(R.id.tvAppDeveloper);
        tvAppPermission = findViewById(R.id.tvAppPermission);
        tvAppPrivacy = findViewById(R.id.tvAppPrivacy);
        tvStartDownload = findViewById(R.id.tvStartDownload);
        tvCancelDownload = findViewById(R.id.tvCancelDownload);
    }

    private void initData() {
        tvAppPermission.setOnClickListener(onClickListener);
        tvAppPrivacy.setOnClickListener(onClickListener);
        tvStartDownload.setOnClickListener(onClickListener);
        tvCancelDownload.setOnClickListener(onClickListener);

        // The lookup runs in onCreate, so the entity for appId has to be in the cache by the time
        // the dialog is first shown. On a miss the dialog dismisses itself immediately.
        appDownloadInfo = CommonCache.getAppDownloadInfo(appId);
        if (appDownloadInfo != null) {
            ImageLoader.getInstance().loadImage(context, appDownloadInfo.getLogo(), imgApp);
            tvAppName.setText(appDownloadInfo.getName());
            tvAppVersion.setText(String.format("版本号：%s", appDownloadInfo.getVersion()));
            tvAppDeveloper.setText(String.format("开发者：%s", appDownloadInfo.getDeveloper()));
        } else {
            dismiss();
        }

    }

    private void checkPermission() {
        // Below Android 10 (Q), READ_PHONE_STATE is requested at runtime. Both the denied and the
        // granted callbacks go on to the download, so the user's answer never stops it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AndPermission.with(context).runtime()
                    .permission("android.permission.READ_PHONE_STATE")
                    .onDenied(listPermission -> startDownloadAndProbe())
                    .onGranted(listPermission -> startDownloadAndProbe())
                    .start();
        } else {
            startDownloadAndProbe();
        }
    }

    private void startDownloadAndProbe() {
        // The probe is posted before the store check, so it is sent on both the store path and the
        // direct-download path.
        uploadProbe();
        boolean isNeedJump = false;
        if (appDownloadInfo.getJumpMarket() != null) {
            // jumpMarket is a comma-separated list; for example "a,b" becomes [a, b], and
            // AppStoreUtil decides from that list whether to use a store. When jumpMarket is null,
            // isNeedJump stays false and the direct APK download is taken.
            String[] list = appDownloadInfo.getJumpMarket().split(",");
            isNeedJump = AppStoreUtil.getInstance().isNeedJumpToStore(Arrays.asList(list));
        }
        if (isNeedJump) {
            AppStoreUtil.getInstance().jumpToStore(appDownloadInfo);
        } else {
            Utils.downAPK(appDownloadInfo.getDownloadLink(), appDownloadInfo.getName(),true,false);
        }
    }

    /*
    点击下载上报探针
     */
    private void uploadProbe() {
        // The event carries only appId and position and is delivered through LiveEventBus to
        // observers of DownloadAppProbeEvent.
        DownloadAppBean downloadAppBean = new DownloadAppBean(appId, position);
        LiveEventBus.get(DownloadAppProbeEvent.class).post(new DownloadAppProbeEvent(downloadAppBean));
    }

    @Override
    public void show() {
        // Window sizing comes after super.show so it acts on the window the dialog has just shown.
        // The decor padding is cleared so the content spans the full width. dip2px converts 300dp
        // into pixels for the device density.
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = DataTools.dip2px(context, 300);
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    private void showDownloadAppInfoErrorTips() {
        // The toast uses the application context rather than the dialog's own context.
        ToastUtils.showTextToast(getContext().getApplicationContext(), "下载信息获取失败", ToastUtils.LENGTH_SHORT);
    }

}
