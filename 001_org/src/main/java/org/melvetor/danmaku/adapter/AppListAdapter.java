/*
 * Fills a ListView of downloadable apps. Each row shows an app's icon, title, description,
 * download count and size, and its button starts an APK download through DownloadHelper. The
 * shared CommonCache.isDownloading flag turns away clicks while a download is already running, so
 * only one starts at a time.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.melvetor.danmaku.db.AppListItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.DownloadHelper;
import org.melvetor.danmaku.helper.ImageLoader;

public class AppListAdapter extends ArrayAdapter<AppListItem> {

    private Activity mActivity;
    /**
     * The same list handed to ArrayAdapter, read directly by position in getView.
     */
    private List<AppListItem> appItems;

    public AppListAdapter(Activity activity, List<AppListItem> items) {
        super(activity, 0, items);
        appItems = items;
        mActivity = activity;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; a reused view is fully
            // rebound below, including a fresh click listener.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.app_list_item, null);
        }

        final AppListItem appListItem = appItems.get(position);

        ImageView iconView = convertView.findViewById(R.id.app_icon);
        TextView nameView = convertView.findViewById(R.id.app_name);
        TextView descView = convertView.findViewById(R.id.app_desc);

        // A blank pic2 URL shows the bundled default drawable instead of loading, so a recycled
        // row does not keep the previous app's icon.
        if (!StringUtils.isBlank(appListItem.getPic2())) {
            ImageLoader.getInstance().loadImage(mActivity, appListItem.getPic2(), iconView, ImageLoaderOptions.getOptionsDefaultText());
        } else {
            iconView.setImageResource(R.drawable.live_default_text);
        }
        nameView.setText(appListItem.getTitle1());
        descView.setText(appListItem.getTitle2());

        final View downloadBtn = convertView.findViewById(R.id.app_download_btn);
        TextView downloadstatus = convertView.findViewById(R.id.app_status);
        // E.g. 1200 downloads and size "15M" render as "1200人下载 15M".
        downloadstatus.setText(appListItem.getDownloads() + "人下载 " + appListItem.getSize());

        downloadBtn.setOnClickListener((v) -> {
            // This event fires on every click; the second event below fires only when a download
            // actually starts.
            AnalyticsCore.getInstance().onEvent(mActivity, "my_applist_downlaod", appListItem.getTitle1());
            if (CommonCache.isDownloading) {
                ShadowToast.show(Toast.makeText(mActivity, "已有一个应用正在下载，请稍后", Toast.LENGTH_LONG));
            } else {
                AnalyticsCore.getInstance().onEvent(mActivity, "my_app_downlaod", appListItem.getTitle1());
                DownloadHelper downloadHelper = DownloadHelper.newBuilder().setApkConfig(appListItem.getApkLink(), appListItem.getTitle1()).build();
                downloadHelper.start();
            }

        });

        return convertView;
    }
}
