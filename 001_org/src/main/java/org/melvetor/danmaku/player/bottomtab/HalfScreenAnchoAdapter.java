/*
 * Lists live-room anchor entries in a half-screen RecyclerView. Entries whose isDownload flag is
 * false show the anchor's head image with a tip badge and do nothing when tapped. Entries with the
 * flag set show a fixed icon and hide the badge. On tap, they log an analytics event and start an
 * app download, either directly as an APK from server config or through a scheme URI carrying the
 * configured app id.
 */
package org.melvetor.danmaku.player.bottomtab;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.scheme.SchemeActivity;
import org.evvovo.v3.model.ServerConfigForLoveAncho;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.DownloadHelper;
import org.melvetor.danmaku.helper.ImageLoader;

public class HalfScreenAnchoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private LayoutInflater inflater;
    private List<HalfScreenAnchoBean.DataBean.LiveRoomsBean> mDatas;



    public HalfScreenAnchoAdapter(Context context,List<HalfScreenAnchoBean.DataBean.LiveRoomsBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, so later changes by the caller need an adapter
        // notification before they appear.
        mDatas = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecomeShortVideoHolder(inflater.inflate(R.layout.item_half_screen_ancho_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        HalfScreenAnchoBean.DataBean.LiveRoomsBean bean = mDatas.get(i);
        if (bean==null){
            return;
        }

        RecomeShortVideoHolder holder = (RecomeShortVideoHolder)viewHolder;
        ImageView iv_ancho_head = holder.iv_ancho_head;
        // This is copied into the final isDownload below because the click lambda can only read
        // effectively final locals.
        boolean downloadFlag = false;
        // Both branches set the badge visibility and the head image, so a recycled holder does not
        // keep a previous item's state.
        if (!bean.isDownload()){
            holder.iv_tip.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage( context, bean.getHead(), iv_ancho_head, ImageLoaderOptions.getOptionsLoveAvatar());
        }else {
            holder.iv_tip.setVisibility(View.GONE);
            downloadFlag = true;
            iv_ancho_head.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_halfscreen_xiaoai));
        }

        final  boolean  isDownload = downloadFlag;
        // A listener is attached on every bind. For entries without the download flag it runs but
        // does nothing.
        holder.item_view.setOnClickListener(v -> {
            if (isDownload) {
                AnalyticsCore.getInstance().onEvent(context, "click_new_playpage_xiaoai_down", "点击下载小爱");
                String appId = ServerConfigForLoveAncho.getInstance().downloadAppId;
                // A missing app id, including the literal text "null", makes the code download the
                // configured APK directly. Otherwise the download is routed through the evvovo
                // scheme with the app id.
                if (appId==null||"null".equals(appId)||TextUtils.isEmpty(appId)) {
                    String packageName = ServerConfigForLoveAncho.getInstance().downloadApkPackage;
                    String downloadUrl = ServerConfigForLoveAncho.getInstance().getDownloadUrl();
                    String downloadApkName = ServerConfigForLoveAncho.getInstance().downloadApkName;
                    // User confirmation is required when the config demands it outright, or when
                    // the audit-only flag is set and ads are blocked. The confirmation callback is
                    // passed as null.
                    boolean userCheck = ServerConfigForLoveAncho.getInstance().hasUserCheck || (ServerConfigForLoveAncho.getInstance().hasUserCheckForAudit && AdsHelper.isBlockAds());
                    DownloadHelper downloadHelper = DownloadHelper.newBuilder().setApkConfig(downloadUrl, downloadApkName, packageName).setUserCheck(userCheck,null).build();
                    downloadHelper.start();
                }else {
                    // The configured app id and a fixed position code go as query parameters to
                    // the app's own scheme handler.
                    SchemeActivity.start(context, Uri.parse("evvovo://appDownload?id="+appId+"&position=DIYXA0XBPJY"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Holds the head image, the tip badge and the clickable root, each looked up once per inflated
     * row.
     */
    private class RecomeShortVideoHolder extends RecyclerView.ViewHolder {
        private ImageView iv_ancho_head,iv_tip;
        private ConstraintLayout item_view;
        public RecomeShortVideoHolder(View itemView) {
            super(itemView);
            iv_ancho_head = itemView.findViewById(R.id.iv_ancho_head);
            item_view = itemView.findViewById(R.id.item_view);
            iv_tip = itemView.findViewById(R.id.iv_tip);
        }
    }
}
