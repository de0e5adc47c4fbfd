/*
 * Same date strip logic as PortraitDateNaviAdapter, but with its own item layout, no arrow, and
 * one grey for both texts of unselected rows. The selection is a layout position, with -1 meaning
 * none.
 */
package org.melvetor.danmaku.player.program.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.evvovo.common.utils.DateUtil;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.player.program.bean.DateNaviItem;

/**
 * 竖屏直播日历适配器
 */
public class ToupingPortraitDateNaviAdapter extends BaseQuickAdapter<DateNaviItem, BaseViewHolder> {

    private int position = -1;

    public ToupingPortraitDateNaviAdapter(ArrayList<DateNaviItem> data) {
        super(R.layout.touping_portrait_liveback_datenavi_item, data);
    }

    /**
     * Stores the index only; the rows redraw after the caller notifies the adapter.
     */
    public void setCurrentPosition(int position){
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DateNaviItem item) {

        TextView week = (TextView) helper.getView(R.id.week_navi);
        TextView date = (TextView) helper.getView(R.id.date_navi);
        // getWeek() indexes DateUtil.weekFormat1 and must be within its bounds.
        week.setText(DateUtil.weekFormat1[item.getWeek()]);
        date.setText(item.getDate());

        // Both branches set both colors because bound views are reused for other dates.
        if (position == helper.getLayoutPosition()){
            date.setTextColor(Color.parseColor("#FE8400"));
            week.setTextColor(Color.parseColor("#FE8400"));
        }else {
            date.setTextColor(Color.parseColor("#BDBDBD"));
            week.setTextColor(Color.parseColor("#BDBDBD"));
        }
    }
}
