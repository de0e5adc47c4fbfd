/*
 * Binds EPGItem entries to grid cells held by ProgramGridViewHolder. getView inflates or reuses a
 * cell and passes it to the private updateView, which writes channel name, title, screenshot,
 * progress and a tag icon. The public updateView(int) lets callers refresh one item by index,
 * touching only a cell currently on screen. Items whose tv_id is -100 are shown as the ad in the
 * public ad field, which is set from outside and reports an exposure on every bind.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.view.ProgramGridViewHolder;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.view.ProcessView;

/**
 * 适配器
 */
public class ChannelGridAdapter extends ArrayAdapter<EPGItem> {
    public NativeAds ad;
    String area;
    /**
     * Shared scratch holder that getView and updateView overwrite on each call, so it only
     * reflects the cell bound last.
     */
    ProgramGridViewHolder viewHolder;
    private Activity mActivity;
    private GridView channelGridView;
    private List<EPGItem> itemBeans;
    private SharedPreferences prefs;
    /**
     * Positions that have already received the placeholder image; it gains an entry the first time
     * each position is bound, is not cleared here, and contains() scans it linearly.
     */
    private List<Integer> loadItems = new LinkedList<Integer>();

    public ChannelGridAdapter(Activity context, List<EPGItem> items,
                              GridView channelGridView) {
        super(context, 0, items);
        this.itemBeans = items;
        this.mActivity = context;
        this.channelGridView = channelGridView;
        prefs = mActivity.getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE);
        area = prefs.getString("currentisp", "");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // A recycled view without a tag cannot be cast to a holder, so it is replaced by a fresh
        // inflate.
        if (rowView == null || rowView.getTag() == null) {
            LayoutInflater mInflater = mActivity.getLayoutInflater();


            rowView = mInflater.inflate(R.layout.program_ch_grid_item, null);

            viewHolder = new ProgramGridViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ProgramGridViewHolder) rowView.getTag();
        }
        updateView(position, rowView);

        return rowView;
    }


    public void updateView(int itemIndex) {
        int visibleFirstPosi = channelGridView.getFirstVisiblePosition();
        int visibleLastPosi = channelGridView.getLastVisiblePosition();

        // Positions outside the visible range have no child view and are skipped; getView rebinds
        // them when they scroll in. With first 10 and last 15, index 12 maps to child 2.
        if (itemIndex >= visibleFirstPosi && itemIndex <= visibleLastPosi) {
            View view = channelGridView.getChildAt(itemIndex - visibleFirstPosi);
            updateView(itemIndex, view);
        }
    }


    private void updateView(int position, View rowView) {
        // The instanceof check turns the method into a no-op for a view whose tag is not a holder.
        if (rowView.getTag() instanceof ProgramGridViewHolder) {
            viewHolder = (ProgramGridViewHolder) rowView.getTag();
            EPGItem item = itemBeans.get(position);


            TextView tvTextView = viewHolder.getTvName();
            tvTextView.setText(item.getTvName());

            TextView programNameView = viewHolder.getProgramName();
            programNameView.setText(item.getTitle());


            String mURL = itemBeans.get(position).getFrameurl();
            ImageView programImage = (ImageView) viewHolder.getScreenshot();

            // The placeholder is set only on the first bind of a position; later binds leave the
            // image view to displayImage and the application's channel options.
            if (!loadItems.contains(position)) {
                programImage.setImageResource(R.drawable.live_default);
                loadItems.add(position);
            }

            ImageLoader.getInstance().displayImage(mURL, programImage, ((EvvovoApplication) mActivity.getApplication()).optionsChannel);


            ProcessView processView = viewHolder.getProcessView();
            processView.setProcess(item.getPercent());


            ImageView tagImageView = viewHolder.getTagView();


            // Both conditions are needed to show the symbol and report an exposure; every other
            // item hides the symbol and shows the tag view.
            if (item.getTv_id() == -100 && ad != null) {
                ad.onExposured(rowView, "双排列表");
                viewHolder.getSymbol().setVisibility(View.VISIBLE);
                tagImageView.setVisibility(View.GONE);
            } else {
                viewHolder.getSymbol().setVisibility(View.GONE);
                tagImageView.setVisibility(View.VISIBLE);
            }

            if (item.getTv_id() != -100) {
                int tag = item.getData2();
                // data2 picks the tag icon: 0 hot, 1 recommend, 2 new, any other value the
                // transparent drawable, which also replaces an icon left on a recycled cell.
                switch (tag) {
                    case 0:
                        tagImageView.setImageResource(R.drawable.top_channel_hot);
                        break;
                    case 1:
                        tagImageView.setImageResource(R.drawable.top_channel_recommend);
                        break;
                    case 2:
                        tagImageView.setImageResource(R.drawable.top_channel_new);
                        break;
                    default:
                        tagImageView.setImageResource(R.drawable.transparent);
                        break;
                }
            }

        }

    }
}
