/*
 * Shows an app's permission description passed in through the intent, and starts that app's
 * download when the button is tapped. initData reads appId, position and the serialized download
 * entity. The button handler requires the entity, and checkPermission asks for phone-state access
 * only on Android 8.0 and 8.1. Then startDownloadAndProbe posts a probe event and either opens an
 * app store or downloads the APK directly.
 */
package org.evvovo.v4.activity;

import android.Manifest;
import android.os.Build;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yanzhenjie.permission.AndPermission;

import java.util.Arrays;

import org.brisarex.main.mvvm.BaseActivity;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.fungolive.databinding.ActivityAppPermissionsBinding;
import org.evvovo.v3.activity.tabmain.Bean.DownloadAppBean;
import org.evvovo.v3.activity.tabmain.event.DownloadAppProbeEvent;
import org.evvovo.v4.bean.AppDownloadEntity;
import org.evvovo.v4.utils.AppStoreUtil;
import org.melvetor.danmaku.helper.Utils;

/**
 * @description: 应用权限说明
 * @demand: 查看应用权限说明
 */
public class AppPermissionsActivity extends BaseActivity<ActivityAppPermissionsBinding> {
    /**
     * appId and position come straight from intent extras and may be null; they are only forwarded
     * in the probe event.
     */
    private String appId;
    private  String  position;
    private AppDownloadEntity appDownloadInfo;

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        setTitle("应用权限");
        binding.tvStartDownload.setOnClickListener(v -> {
            // Guarding here lets startDownloadAndProbe dereference appDownloadInfo without its own
            // null check.
            if (appDownloadInfo != null) {
                checkPermission();
            } else {
                showDownloadAppInfoErrorTips();
            }
        });

    }

    @Override
    protected void initData() {
        appId = getIntent().getStringExtra("appId");
        position = getIntent().getStringExtra("position");
        appDownloadInfo = (AppDownloadEntity) getIntent().getSerializableExtra("data");
        if (appDownloadInfo!=null) {
            binding.tvContent.setText(appDownloadInfo.getAppAuth());
        }
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // The download starts whether or not the permission is granted
            AndPermission.with(this).runtime().
                    permission(Manifest.permission.READ_PHONE_STATE)
                    .onDenied(permissions -> startDownloadAndProbe())
                    .onGranted(permissions -> startDownloadAndProbe())
                    .start();
        } else {
            startDownloadAndProbe();
        }
    }

    private void startDownloadAndProbe() {
        // The probe is posted before either branch, so it is sent whether a store jump or a direct
        // download follows.
        uploadProbe();
        boolean isNeedJumpToStore = false;
        if (appDownloadInfo.getJumpMarket() != null) {
            // A list such as "a,b" becomes ["a","b"], and AppStoreUtil decides from it whether a
            // store jump applies.
            String[] jumpMarkets = appDownloadInfo.getJumpMarket().split(",");
            AppStoreUtil appStoreUtil = AppStoreUtil.getInstance();
            isNeedJumpToStore = appStoreUtil.isNeedJumpToStore(Arrays.asList(jumpMarkets));
        }

        if (isNeedJumpToStore) {
            AppStoreUtil.getInstance().jumpToStore(appDownloadInfo);
        } else {
            // With no market list, or when AppStoreUtil finds no jump is needed, the APK is
            // fetched from the entity's download link under its name.
            Utils.downAPK(appDownloadInfo.getDownloadLink(), appDownloadInfo.getName(), true, false);
        }
    }

    private void uploadProbe() {
        DownloadAppBean downloadAppBean = new DownloadAppBean(appId,position);
        LiveEventBus.get(DownloadAppProbeEvent.class).post(new DownloadAppProbeEvent(downloadAppBean));
    }

    private void showDownloadAppInfoErrorTips() {
        ToastUtils.showTextToast(getApplicationContext(), "下载信息获取失败", ToastUtils.LENGTH_SHORT);
    }
}
