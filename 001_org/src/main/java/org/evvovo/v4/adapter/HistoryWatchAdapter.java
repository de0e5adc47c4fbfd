/*
 * Binds recently watched videos and channels into list rows with the same thumbnail, name,
 * subtitle and DIY-badge rules as the favourites list. A row tap logs a "recent_list_play" event
 * and then opens playback through JumpManager. setEdit stores a flag and triggers a full rebind.
 */
package org.evvovo.v4.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.manager.JumpManager;
import org.melvetor.danmaku.helper.ImageLoader;

public class HistoryWatchAdapter extends BaseQuickAdapter<BaseVideoInfo, BaseViewHolder> {

    private boolean isEdit = false;

    public HistoryWatchAdapter() {
        super(R.layout.recycler_history_watch);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseVideoInfo item) {
        ImageLoader.getInstance().loadImageChannel(mContext, item, (ImageView) helper.getView(R.id.iv_head));

        // The name shows tvName for live channels and the title for anything else.
        helper.setText(R.id.tv_name, item.isChannel() ? item.tvName : item.title);
        // A null or empty title falls back to a fixed placeholder string. The subtitle view is
        // shown only for channels.
        helper.setText(R.id.tv_message, TextUtils.isEmpty(item.title) ? "当前节目" : item.title);
        helper.setGone(R.id.iv_icon_diy, item.isDiy());
        helper.setVisible(R.id.tv_message, item.isChannel());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before the jump, for every content type, and
                // unlike the favourites list not only for channels.
                AnalyticsCore.getInstance().onEvent("recent_list_play");
                JumpManager.getInstance().jumpPlay(mContext, item);
            }
        });

        if (item.isChannel()) {
        } else if (item.isVideo()) {
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every row so that convert runs again with the new flag.
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<BaseVideoInfo> data) {
        super.setNewData(data);
    }
}
