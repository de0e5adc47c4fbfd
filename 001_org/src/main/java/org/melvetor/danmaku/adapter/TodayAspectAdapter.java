/*
 * Binds each TodayAspectItem to a grid cell: it loads the icon and picture, fills the title, the
 * channel and time line, and the info text, then sets up the order button according to the
 * programme's state. The state comes from parsing the item's date and start and end times and
 * comparing them with the instant the adapter was created. An upcoming show gets a book/unbook
 * toggle, a show on now gets live playback, and a finished one gets replay or a non-clickable
 * ended label. Bookings live in the activity's orderDao, keyed on channel id plus the "date start"
 * string, and booking changes also set or cancel an alarm through Utils. The row's buttons carry
 * tags: the order button holds the position and its label view under resource ids, while share and
 * more hold a bare position, so that the shared listeners can find their item.
 */
package org.melvetor.danmaku.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.activity.TodayAspectActivity;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.db.TodayAspectItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.view.TodayAspectViewCache;

public class TodayAspectAdapter extends ArrayAdapter<TodayAspectItem> {
    
    /**
     * Social share service shared by all share clicks; each share click replaces its WeChat and
     * Moments media before opening the share panel.
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private SimpleDateFormat dataFormat1;
    private GridView gridView;
    /**
     * Captured once in the constructor, so every row, whenever it is bound, is classified against
     * this single instant.
     */
    private Date nowDate = null;
    private TodayAspectActivity mActivity;
    /**
     * The same list handed to the superclass; the click listeners index into it with the position
     * read from a button tag.
     */
    private List<TodayAspectItem> items;
    private SharedPreferences prefs;

    public TodayAspectAdapter(TodayAspectActivity activity, List<TodayAspectItem> items, GridView gridView, SharedPreferences prefs) {
        super(activity, 0, items);
        this.gridView = gridView;
        this.items = items;
        mActivity = activity;
        // Parses strings built as the item's yyyy-MM-dd date, a space, and an HH:mm time, so
        // comparisons are to the minute.
        dataFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        nowDate = new Date();
        this.prefs = prefs;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        TodayAspectViewCache viewHolder;
        // A fresh row is inflated and its view cache stored as the tag; a recycled row reuses the
        // cache and skips the findViewById work.
        if (rowView == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.today_aspect_item, null);
            viewHolder = new TodayAspectViewCache(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (TodayAspectViewCache) rowView.getTag();
        }
        
        ImageView iconImageView = viewHolder.getIconView();
        TextView programeNameTextView = viewHolder.getProgrameNameView();
        TextView channelNameTextView = viewHolder.getChannelNameView();
        TextView infoTextView = viewHolder.getInfoView();
        ImageView imageView = viewHolder.getPicView();
        View orderButton = viewHolder.getOrderButton();
        View shareButton = viewHolder.getShareButton();
        View moreButton = viewHolder.getMoreButton();
        TextView orderTextView = viewHolder.getOrderTextView();
        
        TodayAspectItem item = items.get(position);
        // Icon and picture are loaded with the application's two different display option sets,
        // optionsFalse and optionsTrue.
        ImageLoader.getInstance().displayImage(item.getIcon_url(), iconImageView, ((EvvovoApplication) mActivity.getApplication()).optionsFalse);
        ImageLoader.getInstance().displayImage(item.getPic_url(), imageView, ((EvvovoApplication) mActivity.getApplication()).optionsTrue);
        programeNameTextView.setText(item.getTitleName());
        channelNameTextView.setText(item.getChannelName() + " " + item.getStartTime() + "~" + item.getEndTime());
        infoTextView.setText(item.getInfo());
        // The same "date start" string is written as ordertime when booking, so lookups and
        // deletes here and in the order listener match only if both build it identically.
        String dateStart = item.getDate() + " " + item.getStartTime();
        String dateEnd = item.getDate() + " " + item.getEndTime();
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = dataFormat1.parse(dateStart);
            endDate = dataFormat1.parse(dateEnd);
        } catch (ParseException e) {
            if (Constants.Debug) e.printStackTrace();
            startDate = nowDate;
            endDate = nowDate;
        }
        
        
        // Two keyed tags let the order listeners recover both the item position and the label
        // TextView they must toggle.
        orderButton.setTag(R.id.order_tag_first, position);
        orderButton.setTag(R.id.order_tag_second, orderTextView);
        // Upcoming case, for example now 19:00 and start 20:00; the label shows whether a matching
        // booking already exists.
        if (nowDate.before(startDate)) {
            //未开始
            //初始化预约情况
            QueryBuilder<OrderItem, Integer> queryBuilder = mActivity.orderDao.queryBuilder();
            Where<OrderItem, Integer> where = queryBuilder.where();
            try {
                where.eq("channelID", item.getTvid());
                where.and();
                where.eq("ordertime", dateStart);
                PreparedQuery<OrderItem> preparedQuery = queryBuilder.prepare();
                List<OrderItem> orderItems = mActivity.orderDao.query(preparedQuery);
                if (orderItems.size() > 0) {
                    orderTextView.setText("已预约");
                } else {
                    orderTextView.setText("预约");
                }
            } catch (SQLException e) {
                if (Constants.Debug) e.printStackTrace();
            }
            
            orderButton.setOnClickListener(onOrderClickListener);
        } else if (nowDate.after(startDate) && nowDate.before(endDate)) {
            //正在播放
            orderTextView.setText("正在直播");
            orderButton.setOnClickListener(onLivePlayClickListener);
        } else if (nowDate.after(endDate)) {
            //已结束
            //判断是否有回看地址
            if (StringUtils.isBlank(item.getBack_url())) {
                // Finished with a blank back_url: there is nothing to replay, so the label shows
                // ended and the button stops accepting clicks.
                orderTextView.setText("已结束");
                orderButton.setClickable(false);
            } else {
                // Finished but a replay address exists, so the button plays it back.
                orderTextView.setText("回看");
                orderButton.setOnClickListener(onBackPlayClickListener);
            }
        }
        
        // Unlike the order button, share and more keep the position as their single untagged tag,
        // which their listeners read with getTag().
        shareButton.setTag(position);
        moreButton.setTag(position);
        shareButton.setOnClickListener(onShareClickListener);
        moreButton.setOnClickListener(onMoreClickListener);
        return rowView;
    }
    
    /**
     * Looks up the channel's EPGItem by the item's tvid and starts live playback for it; if the
     * query throws SQLException, nothing is played and the event is not logged.
     */
    private View.OnClickListener onLivePlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	NBSEventTrace.onClickEvent(view);
            try {
                int position = (Integer) view.getTag(R.id.order_tag_first);
                TodayAspectItem item = items.get(position);
                EPGItem epgItem = mActivity.epgDao.queryForId(item.getTvid());
                gotoPlayer(epgItem);
                MobclickAgent.onEvent(mActivity, "today_nowplay_new");
            } catch (SQLException e) {
                if (Constants.Debug) e.printStackTrace();
            }
            
        }
    };
    
    /**
     * Toggles the booking according to the label's current text: "预约" creates the OrderItem and an
     * alarm, any other text deletes matching bookings and cancels the alarm. The label is changed
     * before the database call, so it flips even when the write fails.
     */
    private View.OnClickListener onOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	NBSEventTrace.onClickEvent(view);
            MobclickAgent.onEvent(mActivity, "today_order");
            int position = (Integer) view.getTag(R.id.order_tag_first);
            TodayAspectItem item = items.get(position);
            TextView orderTextView = (TextView) view.getTag(R.id.order_tag_second);
            
            String orderDate = item.getDate() + " " + item.getStartTime();
            // Built before the branch because both the alarm call and the alarm cancel receive
            // this same OrderItem.
            OrderItem orderItem = new OrderItem(item.getTvid(), orderDate, item.getChannelName(), item.getTitleName(), 1);
            if (orderTextView.getText().equals("预约")) {
                //新增预约
                orderTextView.setText("已预约");
                
                try {
                    mActivity.orderDao.create(orderItem);
                } catch (SQLException e) {
                    if (Constants.Debug) e.printStackTrace();
                }
                
                //设置闹钟
                Utils.sendAlarmIntentNew(mActivity, orderItem, prefs);
            } else {
                orderTextView.setText("预约");
                
                try {
                    // Deletes on the same two columns the getView query uses, so every booking for
                    // this channel and start string is removed.
                    DeleteBuilder<OrderItem, Integer> deleteBuilder = mActivity.orderDao.deleteBuilder();
                    Where<OrderItem, Integer> where = deleteBuilder.where();
                    where.eq("channelID", item.getTvid());
                    where.and();
                    where.eq("ordertime", orderDate);
                    PreparedDelete<OrderItem> preparedDelete = deleteBuilder.prepare();
                    mActivity.orderDao.delete(preparedDelete);
                } catch (SQLException e) {
                    if (Constants.Debug) e.printStackTrace();
                }
                
                //取消闹钟
                Utils.closeAlarm(mActivity, orderItem, prefs);
            }
        }
    };
    
    /**
     * Replays the item's back_url under its title; this listener is attached only when back_url is
     * not blank.
     */
    private View.OnClickListener onBackPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	NBSEventTrace.onClickEvent(view);
           int position = (Integer) view.getTag(R.id.order_tag_first);
            TodayAspectItem item = items.get(position);
            gotoBackPlay(item.getBack_url(), item.getTitleName());
        }
    };
    
    /**
     * Opens the search page for the row's programme.
     */
    private View.OnClickListener onMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	NBSEventTrace.onClickEvent(view);
            int position = (Integer) view.getTag();
            TodayAspectItem item = items.get(position);
            gotoMore(item);
        }
    };
    
    /**
     * On each click, registers WeChat and WeChat Moments handlers, builds both share contents from
     * the item's picture and info, sets both on mController, then opens the share UI and logs the
     * click.
     */
    private View.OnClickListener onShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	NBSEventTrace.onClickEvent(view);
            int position = (Integer) view.getTag();
            TodayAspectItem item = items.get(position);
            
            
            // 添加微信
          	UMWXHandler wxHandler = new UMWXHandler(mActivity, "YOUR_WEIXIN_APP_ID",
          			"YOUR_WEIXIN_APP_SECRET");
          	wxHandler.addToSocialSDK();

          	// 支持微信朋友圈
          	UMWXHandler wxCircleHandler = new UMWXHandler(mActivity, "YOUR_WEIXIN_APP_ID",
          			"YOUR_WEIXIN_APP_SECRET");
          	wxCircleHandler.setToCircle(true);
          	wxCircleHandler.addToSocialSDK();
          	
          	// 设置微信分享内容
          	WeiXinShareContent weixinContent = new WeiXinShareContent();
          	UMImage mUMImgBitmap = new UMImage(mActivity,item.getPic_url());
          	// The share text and target URL come from MobclickAgent online config parameters
          	// rather than from the item; only the image and title are per item.
          	weixinContent.setShareContent(MobclickAgent.getConfigParams(mActivity, "social_share_new"));
          	weixinContent.setShareImage(mUMImgBitmap);
          	weixinContent.setTargetUrl(MobclickAgent.getConfigParams(mActivity, "social_share_url"));
          	weixinContent.setTitle(item.getInfo());
          	mController.setShareMedia(weixinContent);

          	// 设置朋友圈分享内容
          	CircleShareContent circleMedia = new CircleShareContent();
          	circleMedia.setShareContent(MobclickAgent.getConfigParams(mActivity, "social_share_new"));
          	circleMedia.setShareImage(mUMImgBitmap);
          	circleMedia.setTargetUrl(MobclickAgent.getConfigParams(mActivity, "social_share_url"));
          	circleMedia.setTitle(item.getInfo());
          	mController.setShareMedia(circleMedia);
          	Utils.gotoSocialShare(mController, mActivity);
          	MobclickAgent.onEvent(mActivity, "today_click_share");
        }
    };
    
    /**
     * The search URL is the fixed prefix followed by "?word=" and the raw title, and MoreActivity
     * receives it in the "prefix" extra.
     */
    private void gotoMore(TodayAspectItem todayAspectItem) {
        MobclickAgent.onEvent(mActivity, "today_click_more");
        String prefix = "http://www.baidu.com/s";
        String keyWord = todayAspectItem.getTitleName();
        String wd = "?word=";
        String fullUrl = prefix + wd + keyWord;
        Intent intent = new Intent(mActivity, MoreActivity.class);
        intent.putExtra("prefix", fullUrl);
        mActivity.startActivity(intent);
    }
    
    /**
     * Wraps the single replay address in a one-entry playlist and passes it, the name and
     * portrait_able=false in a "player_bundle" Bundle, together with player_type 2.
     */
    private void gotoBackPlay(String urls, String programeName) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(urls);
        Intent intent = new Intent(mActivity, EvvovoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("playlist", list);
        bundle.putString("name", programeName);
        bundle.putBoolean("portrait_able",false);
        intent.putExtra("player_bundle", bundle);
        intent.putExtra("player_type", 2);
        MobclickAgent.onEvent(mActivity, "today_backurl");
        mActivity.startActivity(intent);
    }
    
    /**
     * Delegates to Utils.gotoPlayer with the EPG item's tv id and online URL, plus the fixed
     * arguments 1 and an empty string.
     */
    private void gotoPlayer(EPGItem itemBean) {
	    Utils.gotoPlayer(mActivity, itemBean.getTv_id(), 1, "", itemBean.getOnline_url());
    }
}
