/*
 * Binds EPGItem entries to rows of a channel ranking list. Each row shows the channel name, the
 * programme title, a frame image, a progress bar from the item's percent, and a start~end time
 * converted from epoch seconds. It also shows a viewer count, a rank number whose badge colour
 * cycles through ten colours, and a flag icon chosen by data2. A view cache stored in the row tag
 * avoids repeated view lookups when rows are recycled.
 */
package org.melvetor.danmaku.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.activity.TopChannelListActivity;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.view.ProcessView;
import org.melvetor.danmaku.view.ViewCacheTop;

public class TopChannelListAdapter extends ArrayAdapter<EPGItem> {
    
    private List<EPGItem> itemBeans;
    private TopChannelListActivity mActivity;

    public TopChannelListAdapter(TopChannelListActivity activity, List<EPGItem> items) {
        super(activity, 0, items);
        this.itemBeans = items;
        mActivity = activity;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewCacheTop viewCache;
        // A recycled row without a tag is inflated afresh, so the cast below only ever sees a
        // ViewCacheTop.
        if (rowView == null || rowView.getTag() == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.list_top_channel_item, null);
            viewCache = new ViewCacheTop(rowView);
            rowView.setTag(viewCache);
        } else {
            viewCache = (ViewCacheTop) rowView.getTag();
        }
        
        EPGItem itemBean = this.itemBeans.get(position);
        
        TextView tvNameTextView = viewCache.getTvNameView();
        tvNameTextView.setText(itemBean.getTvName());
        TextView titleTextView = viewCache.getTitleView();
        titleTextView.setText(itemBean.getTitle());
        
        String imageUrl = itemBean.getFrameurl();
        ImageView imageView = viewCache.getImageView();
        ImageLoader.getInstance().displayImage(imageUrl, imageView, ((EvvovoApplication) mActivity.getApplication()).optionsTrue);
        
        ProcessView processView = viewCache.getProcessView();
        // The progress view is driven directly by the item's percent value.
        processView.setProcess(itemBean.getPercent());
        StringBuffer stringBuffer = new StringBuffer();
        // start_time and end_time are seconds; multiplying by the long literal 1000L makes the
        // milliseconds product a long, so large second values such as 2,000,000,000 do not wrap as
        // an int multiply would.
        String time1 = DateUtil.simpleTime.format(new Date(itemBean.getStart_time() * 1000L));
        String time2 = DateUtil.simpleTime.format(new Date(itemBean.getEnd_time() * 1000L));
        stringBuffer.append(time1).append("~").append(time2);
        TextView timeView = viewCache.getTimeView();
        timeView.setText(time1 + "~" + time2);
        
        TextView countTextView = viewCache.getCountView();
        // The viewer count comes from data1, followed by a fixed "people watching" suffix.
        countTextView.setText(itemBean.getData1() + "人正在观看");
        
        View rankView = viewCache.getRankView();
        TextView rankTextView = viewCache.getRankTextView();
        // Rank is the 1-based list position.
        rankTextView.setText((position + 1) + "");
        // The colour depends on rank % 10, so the ten colours repeat: rank 1 and rank 11 both give
        // 1 and use rank_1, while rank 10 and rank 20 give 0 and use rank_10.
        if ((position + 1) % 10 == 1) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_1));
        } else if ((position + 1) % 10 == 2) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_2));
        } else if ((position + 1) % 10 == 3) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_3));
        } else if ((position + 1) % 10 == 4) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_4));
        } else if ((position + 1) % 10 == 5) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_5));
        } else if ((position + 1) % 10 == 6) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_6));
        } else if ((position + 1) % 10 == 7) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_7));
        } else if ((position + 1) % 10 == 8) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_8));
        } else if ((position + 1) % 10 == 9) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_9));
        } else if ((position + 1) % 10 == 0) {
            rankView.setBackgroundColor(mActivity.getResources().getColor(R.color.rank_10));
        }
        
        ImageView flagImageView = viewCache.getFlagView();
        // data2 values 0, 1 and 2 select the hot, recommend and new flags; any other value sets a
        // transparent image, which also clears a flag left on a recycled row.
        switch (itemBean.getData2()) {
            case 0:
                flagImageView.setImageResource(R.drawable.top_channel_hot);
                break;
            case 1:
                flagImageView.setImageResource(R.drawable.top_channel_recommend);
                break;
            case 2:
                flagImageView.setImageResource(R.drawable.top_channel_new);
                break;
            default:
                flagImageView.setImageResource(R.drawable.transparent);
                break;
        }
        
        return rowView;
    }
    
}
