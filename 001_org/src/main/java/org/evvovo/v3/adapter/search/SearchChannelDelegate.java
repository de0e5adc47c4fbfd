/*
 * Binds a channel search result into a row showing the channel icon, name and title. The icon goes
 * through ImageLoader by way of a VideoLiveEntity built from the channel's tvId and iconUrl. A tap
 * first reports the channel to an optional analytics listener. It then either sends the user to
 * login, when the server login-intercept config demands it for channels, or opens the player for
 * that channel.
 */
package org.evvovo.v3.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.model.SearchAllBean;
import org.evvovo.v3.model.ServerConfigForLoginInterceptConfig;
import org.evvovo.v4.bean.VideoLiveEntity;
import org.evvovo.v4.manager.JumpManager;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;

/**
 * description: 搜索页面中的频道显示
 */
public class SearchChannelDelegate implements ItemViewDelegate<SearchDelegateEntity> {
    /**
     * Matched against SearchDelegateEntity.id, which SearchDelegateEntity.createChannel sets to
     * this same code.
     */
    public static final int id = DelegateIDs.SEARCH_Channel;

    /**
     * Optional; while no listener is set, taps still navigate but nothing is reported.
     */
    public void setAnalyticsListener(SearchChannelDelegate.OnChannelClickListener listener) {
        this.clickListener = listener;
    }

    private OnChannelClickListener clickListener;
    /**
     * Receives the tapped ChannelBean before any login redirect or player launch happens.
     */
    public interface OnChannelClickListener {
        void onPlayerClick(SearchAllBean.DataBean.ChannelBean entity);
    }
    /**
     * Kept for image loading and cast to Activity for the login jump, so the delegate should be
     * built with an Activity context.
     */
    private Context context;

    public SearchChannelDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(SearchDelegateEntity item, int position) {
        return item.id == id;
    }

    /**
     * Reads only item.channelBean, so the entity must come from createChannel or have that field
     * set. A fresh click listener replaces the old one on each bind, so a recycled row never acts
     * on a stale bean.
     */
    @Override
    public void convert(ViewHolder holder, SearchDelegateEntity item, int position) {
        SearchAllBean.DataBean.ChannelBean bean = item.channelBean;
        // ImageLoader.loadImageChannel takes a VideoLiveEntity, so a temporary one is filled with
        // the channel id and the icon URL as its cover.
        VideoLiveEntity videoLiveEntity = new VideoLiveEntity(bean.tvId);
        videoLiveEntity.coverUrl = bean.iconUrl;
        ImageLoader.getInstance().loadImageChannel(context,videoLiveEntity, (ImageView) holder.getView(R.id.iv_photo));
        holder.setText(R.id.tv_name, bean.tvName);
        holder.setText(R.id.tv_message,bean.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reporting comes before the login check, so the click is counted even when the
                // user is then redirected to login.
                if (clickListener != null) {
                    clickListener.onPlayerClick(bean);
                }
                // When the config switch is on, the method returns after the login jump and the
                // player is not opened.
                if(ServerConfigForLoginInterceptConfig.getConfig().isSwitch_channel_need_login()){
                    JumpManager.getInstance().jumpLogin((Activity) context, 13);
                    return;
                }
                // Uses the row's own view context rather than the stored one, and passes empty
                // strings for the two trailing arguments.
                Utils.gotoPlayer(holder.itemView.getContext(), bean.tvId, bean.tvType,"","");
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_search_all_channel;
    }

}
