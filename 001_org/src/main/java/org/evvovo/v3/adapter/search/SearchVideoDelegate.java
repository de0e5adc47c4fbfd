/*
 * Binds a short-video search result: cover, title, play count and a duration label that is hidden
 * for a blank or zero duration. A tap on the row only reports the video to an optional listener,
 * so opening the video is up to whoever sets that listener.
 */
package org.evvovo.v3.adapter.search;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.SearchAllBean;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.melvetor.danmaku.helper.ImageLoader;

/**
 * description: 搜索视频Item 视图
 */
public class SearchVideoDelegate implements ItemViewDelegate<SearchDelegateEntity> {
    public static final int id = DelegateIDs.SEARCH_VIDEO;


    /**
     * Without a listener, tapping a video row does nothing at all.
     */
    public void setAnalyticsListener(OnShortVideoClickListener listener) {
        this.listener = listener;
    }

    private OnShortVideoClickListener listener;
    public interface OnShortVideoClickListener {
        void onPlayerClick(SearchAllBean.DataBean.VideoBean videoBean);
    }

    @Override
    public boolean isForViewType(SearchDelegateEntity item, int position) {
        return item.id == id;
    }

    /**
     * Reads only item.videoBean, so the entity must come from createVideo or have that field set.
     */
    @Override
    public void convert(ViewHolder holder, SearchDelegateEntity item, int position) {
        SearchAllBean.DataBean.VideoBean bean = item.videoBean;
        ImageView imageView = holder.getView(R.id.iv_photo);
        // The context comes from the image view itself, so the delegate needs no constructor
        // argument.
        ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_photo).getContext(), bean.coverUrl, imageView, ImageLoaderOptions.getOptionShortVideo());
        holder.setText(R.id.tv_name, bean.title);
        // The play count is shown as a number followed by the fixed play-count suffix.
        holder.setText(R.id.tv_WatchCount, bean.watchCount + "次播放");
        // A blank or "0" duration hides the label; the else branch always makes it visible again,
        // which matters for recycled rows.
        if (StringUtils.isBlank(bean.duration) || "0".equals(bean.duration)) {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            // If the duration does not parse, time stays 0 and the label shows generateTime(0).
            float time = 0;
            try {
                time = Float.parseFloat(bean.duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            // The duration is scaled by 1000 and cast to long, so "12.5" becomes 12500.
            holder.setText(R.id.tv_time, DateUtil.generateTime((long) (time * 1000)));
        }
        // Replaced on every bind so the captured bean always belongs to the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayerClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_search_all_video;
    }

}
