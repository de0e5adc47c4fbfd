/*
 * Binds a user search result: avatar, nickname and a like and follower count line. When the author
 * has a video, it also shows that video's cover, title, play count, publish date and duration.
 * Taps on the video area and the user area go to an optional analytics listener. The user area
 * also opens the person's profile page. Every optional view is set to visible or gone on each
 * bind, so recycled rows never keep the state of a previous user.
 */
package org.evvovo.v3.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;

import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.SearchAllBean;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.evvovo.v3.view.CircleImageView;
import org.evvovo.v4.manager.JumpManager;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;

/**
 * description: 搜索用户界面
 */
public class SearchUserDelegate implements ItemViewDelegate<SearchDelegateEntity> {
    /**
     * Matched against SearchDelegateEntity.id, which createUser sets.
     */
    public static final int id = DelegateIDs.SEARCH_User;

    /**
     * Optional; when unset, the user tap still opens the profile and the video tap does nothing.
     */
    public void setAnalyticsListener(SearchUserDelegate.OnUserClickListener listener) {
        this.clickListener = listener;
    }

    private OnUserClickListener clickListener;

    /**
     * onUserClick fires for the user area and onVideoClick for the video area, both with the whole
     * author bean.
     */
    public interface OnUserClickListener {
        void onUserClick(SearchAllBean.DataBean.VideoAuthorBean entity);
        void onVideoClick(SearchAllBean.DataBean.VideoAuthorBean entity);
    }

    @Override
    public boolean isForViewType(SearchDelegateEntity item, int position) {
        return item.id == id;
    }

    /**
     * Reads only item.authorBean. The click listeners capture that bean and the holder's context,
     * so each bind replaces them.
     */
    @Override
    public void convert(ViewHolder holder, SearchDelegateEntity item, int position) {
        SearchAllBean.DataBean.VideoAuthorBean bean = item.authorBean;
        Context context = holder.itemView.getContext();
        CircleImageView imageView = holder.getView(R.id.iv_avatar);
        // A light grey ring around the round avatar, fully opaque because of the FF alpha byte.
        imageView.setStrokeColor(0xFFEEEEEE);
        ImageLoader.getInstance().loadImage(context, bean.avatar, imageView, ImageLoaderOptions.getOptionNearby());
        // Chains two texts on the holder; for example, approveCount 12 and attentionCount 3 give
        // "12获赞 | 3粉丝".
        holder.setText(R.id.tv_user_name, bean.nickname)
                .setText(R.id.tv_user_message, bean.approveCount + "获赞 | " + bean.attentionCount + "粉丝");
        // The video area only reports the tap and opens nothing itself.
        holder.getView(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onVideoClick(bean);
                }
            }
        });
        // Reports the tap first and then opens the profile for bean.uid, so analytics sees it even
        // if navigation fails.
        holder.getView(R.id.view_user_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onUserClick(bean);
                }
                JumpManager.getInstance().jumpPersonInfo(context, bean.uid);
            }
        });
        holder.getView(R.id.spv_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        Group group_channel = holder.getView(R.id.group_channel);
        // The channel group is shown only when the author has a video; otherwise the else branch
        // hides it.
        if (bean.video != null) {
            group_channel.setVisibility(View.VISIBLE);
            ImageView iv_photo = holder.getView(R.id.iv_photo);
            ImageLoader.getInstance().loadImage(context, bean.video.coverUrl, iv_photo, ImageLoaderOptions.getOptionShortVideo());
            holder.setText(R.id.tv_name, bean.video.title);
            holder.setText(R.id.tv_WatchCount, bean.video.watchCount + "次播放");
            TextView tv_updateTime = holder.getView(R.id.tv_updateTime);
            // A blank publishTime or a ParseException from formatting falls back to the fixed
            // recent-update text instead of a date.
            if(!StringUtils.isBlank(bean.video.publishTime)){
                try {
                    // publishTime is read as a long number and formatted with the yyyy-MM-dd
                    // pattern, with a suffix meaning "updated".
                    tv_updateTime.setText(Utils.longToString(Long.valueOf(bean.video.publishTime),"yyyy-MM-dd") + "更新");
                } catch (ParseException e) {
                    tv_updateTime.setText("最近更新");
                    e.printStackTrace();
                }
            }else{
                tv_updateTime.setText("最近更新");
            }

            // A blank or "0" duration hides the time label rather than showing a zero length.
            if (StringUtils.isBlank(bean.video.duration) || "0".equals(bean.video.duration)) {
                holder.getView(R.id.tv_time).setVisibility(View.GONE);
            } else {
                // If parsing fails, time1 stays 0 and the label is still shown with the result of
                // generateTime(0).
                float time1 = 0;
                try {
                    time1 = Float.parseFloat(bean.video.duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                // The duration is scaled by 1000 before formatting, so "90.5" becomes 90500 and
                // any fraction below that unit is cut off by the long cast.
                holder.setText(R.id.tv_time, DateUtil.generateTime((long) (time1 * 1000)));
            }
        } else {
            group_channel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_search_tab_user;
    }

}
