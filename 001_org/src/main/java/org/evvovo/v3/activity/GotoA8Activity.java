/*
 * Shows a page that recommends installing or updating another app, then downloads that app's
 * package through the platform DownloadManager. onCreate binds the views and picks install or
 * update wording from the "ver" extra. It also resolves the download URL from the entrance extra
 * against server config held in CommonCache, and stores it in a field that onClick reads later.
 * Pressing the download button runs downAPK. downAPK checks storage and whether the system
 * downloads provider is enabled, then enqueues the request and closes the page. The isDownding
 * flag stops a second press from starting another request while one is being set up.
 */
package org.evvovo.v3.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.File;
import java.util.Date;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.ServerConfigForA8DownloadUrl;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;

public class GotoA8Activity extends SwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.appname)
    TextView titleNameView;
    @BindView(R.id.back_button)
    View backButton;
    @BindView(R.id.download_a8_btn)
    ImageView downLoadA8Btn;

    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.desc2)
    TextView desc2;

    /**
     * Set before a request is built and cleared on every path that shows an error, so a later
     * press can retry; presses go further only while it is false.
     */
    boolean isDownding;
    /**
     * Resolved once in onCreate; when null or blank, downAPK returns without doing anything.
     */
    private String a8_download_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_a8);
        // Fills the @BindView fields from the decor view; every view access below needs this to
        // run after setContentView.
        new GotoA8Activity_ViewBinding(this);

        // The shown count grows by one each day: the number of days between a fixed reference day
        // and now is added to 126, so 10 days after the reference day gives 136.
        Date someday = DateUtil.getDateFromFormat(DateUtil.year2day, "20150730");
        Date now = new Date();
        int interval = DateUtil.dayBetween(someday, now);
        int userCount = 126 + interval;

        Intent intent = getIntent();
        // 0, which is also the default when the extra is missing, selects install wording and
        // image; any other value selects update wording.
        int verStatus = intent.getIntExtra("ver", 0);
        if (verStatus == 0) {
            titleNameView.setText("推荐安装A8体育");
            desc.setText(String.format("你会在A8体育享受到更全更专业的赛事直播和体育资讯。在%s和A8体育之间，你可以轻松切换。", getResources().getString(R.string.app_name)));
            desc2.setText("已有" + userCount + "万的" + getResources().getString(R.string.app_name_short) + "用户也在同时使用A8体育");
            downLoadA8Btn.setImageResource(R.drawable.a8_download_btn);
        } else {
            titleNameView.setText("推荐更新A8体育");
            desc.setText(String.format("更新A8体育最新版本，你将可以在%s和A8体育之间轻松切换。享受到更全更专业的赛事直播和体育资讯。", getResources().getString(R.string.app_name)));
            desc2.setText("已有" + userCount + "万用户已更新到最新版本的A8体育");
            downLoadA8Btn.setImageResource(R.drawable.a8_update_btn);
        }

        // With no entrance extra, the general download URL is used; otherwise the entrance picks
        // one of the per-entrance URLs.
        String a8EntraceEnglishString = intent.getStringExtra(Constants.ENTRANCE);
        // The per-entrance URLs arrive as a JSON string in the cached server config, and are
        // parsed on every create even when no entrance was passed.
        ServerConfigForA8DownloadUrl config = GsonManager.getInstance().fromJson(CommonCache.serverConfig.a8_entrance_download_url, ServerConfigForA8DownloadUrl.class);
        if (a8EntraceEnglishString == null) {
            a8_download_url = CommonCache.serverConfig.a8_download_url;
        } else {
            String a8Name = null;
            if (a8EntraceEnglishString.equals(Constants.A8_HOME_MORE_DOWNLOAD_URL)) {
                a8Name = config.getA8_home_more_download_url();
            } else if (a8EntraceEnglishString.equals(Constants.A8_HOME_SCHEDULE_DOWNLOAD_URL)) {
                a8Name = config.getA8_home_schedule_download_url();
            } else if (a8EntraceEnglishString.equals(Constants.A8_FIND_DOWNLOAD_URL)) {
                a8Name = config.getA8_find_download_url();
            } else if (a8EntraceEnglishString.equals(Constants.A8_SHIELD_DOWNLOAD_URL)) {
                a8Name = config.getA8_shield_download_url();
            }
            // An unrecognised entrance leaves the URL null, and the download button then does
            // nothing in downAPK.
            a8_download_url = a8Name;
        }

        downLoadA8Btn.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the back and download buttons register this listener.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.download_a8_btn:
                downAPK(a8_download_url, "A8体育");
                // The analytics event is sent even when downAPK returned early because the URL was
                // blank.
                AnalyticsCore.getInstance().onEvent(GotoA8Activity.this, "goto_a8_page", "点击下载A8");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Enqueues apkUrl with DownloadManager into the app-specific external downloads directory as
     * apkName plus ".apk". A blank name, or one that already contains ".apk", is replaced by a
     * fixed name, so "x.apk" never becomes "x.apk.apk".
     */
    private void downAPK(String apkUrl, String apkName) {
        if (StringUtils.isBlank(apkName) || apkName.contains(".apk")) {
            apkName = "recommend";
        }
        if (StringUtils.isBlank(apkUrl)) {
            return;
        }
        // Trimmed so that whitespace around the configured URL does not end up in the parsed Uri.
        String url = apkUrl.trim();
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (!isDownding && manager != null) {
            isDownding = true;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Storage must be mounted and getExternalFilesDir must return a directory; either
            // failure shows the same toast and clears the flag.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (path != null) {
                    // If the downloads provider is disabled, the user is sent to its app details
                    // screen in Settings, and the flag is cleared so a later press can try again.
                    if (!checkDownloadManagerEnable()) {
                        ShadowToast.show(Toast.makeText(this, "下载管理器被关闭，请打开", Toast.LENGTH_SHORT));
                        isDownding = false;
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", "com.android.providers.downloads", null));
                        startActivity(intent);
                        return;
                    } else {
                        File file = new File(path, apkName + ".apk");
                        request.setDestinationUri(Uri.fromFile(file));
                        manager.enqueue(request);
                        ShadowToast.show(Toast.makeText(this, "A8体育已开始下载..", Toast.LENGTH_LONG));
                        // The page closes once the request is queued; the download itself
                        // continues in the system service.
                        finish();
                    }

                } else {
                    ShadowToast.show(Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG));
                    isDownding = false;
                }
            } else {
                ShadowToast.show(Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG));
                isDownding = false;
            }
        }
    }

    /**
     * 判断下载管理器是否可用
     */
    public static boolean checkDownloadManagerEnable() {
        // Reads the enabled flag of the system downloads provider package through the application
        // context, so the method can stay static. A missing package counts as disabled.
        try {
            Context context = EvvovoApplication.getAppContext();
            boolean state = context.getPackageManager()
                    .getApplicationInfo("com.android.providers.downloads", 0).enabled;
            return state;
        } catch (PackageManager.NameNotFoundException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
            return false;
        }
    }

}
