/*
 * Binds EPGItem entries to single-list rows that use the same ProgramGridViewHolder as the grid
 * adapter. getView inflates or reuses a row and passes it to the private updateView, which writes
 * channel name, screenshot, progress and tag icon, and then either a programme title with its
 * start~end time or, for tv_id -100 with an ad set, the ad's title and description. Rows are
 * switched between these two layouts by toggling view visibility and the channel name width, and
 * the public updateView(int) refreshes a single visible row by index.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.view.ProgramGridViewHolder;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.view.ProcessView;

/**
 * 适配器
 */
public class ChannelListAdapter extends ArrayAdapter<EPGItem> {

    /**
     * Set from outside; while it is null, items with tv_id -100 render in the programme layout.
     */
    public NativeAds ad;
    String area;
    /**
     * Shared scratch holder, overwritten on every bind, so it reflects only the row bound last.
     */
    ProgramGridViewHolder viewHolder;
    private Activity mActivity;
    private ListView channelListView;
    private List<EPGItem> itemBeans;
    /**
     * Time strings are held in fields so updateView can read them. updateView fills them from the
     * item it binds.
     */
    private String startTime, endTime;

    private SharedPreferences prefs;


    /**
     * Positions that have already received the placeholder image; entries are added on first bind
     * and not removed here.
     */
    private List<Integer> loadItems = new LinkedList<Integer>();

    public ChannelListAdapter(Activity context, List<EPGItem> items,
                              ListView channelListView) {
        super(context, 0, items);
        this.itemBeans = items;
        this.mActivity = context;
        this.channelListView = channelListView;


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


            rowView = mInflater.inflate(R.layout.single_list_channel_item, null);

            viewHolder = new ProgramGridViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ProgramGridViewHolder) rowView.getTag();
        }
        EPGItem item = itemBeans.get(position);
        StringBuffer builder = new StringBuffer();
        // Start and end are seconds since the epoch; multiplying by the long literal 1000 keeps
        // the arithmetic in long, so 1700000000 becomes 1700000000000 milliseconds without int
        // overflow.
        startTime = DateUtil.simpleTime.format(new Date(item.getStart_time() * 1000l));
        endTime = DateUtil.simpleTime.format(new Date(item.getEnd_time() * 1000l));


        builder.append(startTime).append("~").append(endTime);
        updateView(position, rowView);
        return rowView;
    }


    public void updateView(int itemIndex) {
        int visibleFirstPosi = channelListView.getFirstVisiblePosition();
        int visibleLastPosi = channelListView.getLastVisiblePosition();

        // Positions outside the visible range have no child view and are skipped; with first 4 and
        // last 9, index 6 maps to child 2.
        if (itemIndex >= visibleFirstPosi && itemIndex <= visibleLastPosi) {
            View view = channelListView.getChildAt(itemIndex - visibleFirstPosi);
            updateView(itemIndex, view);
        }
    }

    private void updateView(int position, View rowView) {

        // The instanceof check turns the method into a no-op for a view whose tag is not a holder.
        if (rowView.getTag() instanceof ProgramGridViewHolder) {
            viewHolder = (ProgramGridViewHolder) rowView.getTag();
            EPGItem item = itemBeans.get(position);
            // Recomputed here because the public updateView reaches this method without getView,
            // so the fields would otherwise hold the times of whichever row was bound before.
            startTime = DateUtil.simpleTime.format(new Date(item.getStart_time() * 1000l));
            endTime = DateUtil.simpleTime.format(new Date(item.getEnd_time() * 1000l));


            TextView tvTextView = viewHolder.getTvName();
            tvTextView.setText(item.getTvName());

            String mURL = itemBeans.get(position).getFrameurl();
            ImageView programImage = (ImageView) viewHolder.getScreenshot();

            // The placeholder is set only on the first bind of a position; later binds leave the
            // image view to displayImage and the channel options.
            if (!loadItems.contains(position)) {
                programImage.setImageResource(R.drawable.live_default);
                loadItems.add(position);
            }

            ImageLoader.getInstance().displayImage(mURL, programImage, ((EvvovoApplication) mActivity.getApplication()).optionsChannel);

            ProcessView processView = viewHolder.getProcessView();
            processView.setProcess(item.getPercent());

            ImageView tagImageView = viewHolder.getTagView();


            // Ad rows show the ad's title and description in place of the programme title and
            // time, and report an exposure on every bind.
            if (item.getTv_id() == -100 && ad != null) {

                viewHolder.getAdDesc().setText(ad.getDesc());
                viewHolder.getProgramName().setText(ad.getTitle());
                viewHolder.getSymbol().setVisibility(View.VISIBLE);
                // The layout swap runs only while the description is hidden, so a row already in
                // ad layout keeps its visibility and width settings unchanged.
                if (viewHolder.getAdDesc().getVisibility() == View.GONE) {

                    viewHolder.getAdDesc().setVisibility(View.VISIBLE);
                    viewHolder.getTimeView().setVisibility(View.GONE);
                    // Narrows the channel name to 5 ems to leave room for the description; the
                    // programme branch restores 20.
                    viewHolder.getTvName().setMaxEms(5);
                }
                tagImageView.setVisibility(View.GONE);
                ad.onExposured(rowView, "单排列表");
            } else {
                // The row's time reads start~end, built from the two strings formatted above.
                viewHolder.getTimeView().setText(startTime + "~" + endTime);
                viewHolder.getProgramName().setText(item.getTitle());
                // The reverse swap runs only for a row still in ad layout, so a recycled ad row
                // regains its time view, hidden symbol and 20-em name, while rows never used for
                // an ad are left as inflated.
                if (viewHolder.getAdDesc().getVisibility() == View.VISIBLE) {

                    viewHolder.getAdDesc().setVisibility(View.GONE);
                    viewHolder.getTimeView().setVisibility(View.VISIBLE);
                    viewHolder.getSymbol().setVisibility(View.GONE);
                    viewHolder.getTvName().setMaxEms(20);
                }
                tagImageView.setVisibility(View.VISIBLE);
            }

            if (item.getTv_id() != -100) {
                int tag = item.getData2();
                // data2 picks the tag icon: 0 hot, 1 recommend, 2 new, any other value the
                // transparent drawable, which also replaces an icon left on a recycled row.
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
