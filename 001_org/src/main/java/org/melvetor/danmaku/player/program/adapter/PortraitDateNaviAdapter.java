/*
 * Adapter for the portrait date strip. Each DateNaviItem becomes a row with a weekday name and a
 * date. The row at the chosen position gets an arrow and accent colors. The selection is held here
 * as a layout position, with -1 meaning none.
 */
package org.melvetor.danmaku.player.program.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
public class PortraitDateNaviAdapter extends BaseQuickAdapter<DateNaviItem, BaseViewHolder> {

    private int position = -1;

    public PortraitDateNaviAdapter(ArrayList<DateNaviItem> data) {
        super(R.layout.portrait_liveback_datenavi_item, data);
    }

    /**
     * Only stores the index; the caller must refresh the adapter for the rows to redraw.
     */
    public void setCurrentPosition(int position){
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DateNaviItem item) {

        TextView week = (TextView) helper.getView(R.id.week_navi);
        TextView date = (TextView) helper.getView(R.id.date_navi);
        ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);
        // getWeek() is used as an index into DateUtil.weekFormat1, so it must lie within that
        // array.
        week.setText(DateUtil.weekFormat1[item.getWeek()]);
        date.setText(item.getDate());

        if (position == helper.getLayoutPosition()){
            iv_arrow.setVisibility(View.VISIBLE);
            date.setTextColor(Color.parseColor("#FE8400"));
            week.setTextColor(Color.parseColor("#FE8400"));
        }else {
            // INVISIBLE keeps the arrow's space, so selected and unselected rows stay aligned.
            iv_arrow.setVisibility(View.INVISIBLE);
            date.setTextColor(Color.parseColor("#888888"));
            week.setTextColor(Color.parseColor("#1A1919"));
        }
    }
}
