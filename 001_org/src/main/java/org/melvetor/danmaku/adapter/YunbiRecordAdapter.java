/*
 * Binds RecordItem entries to list rows, splitting each record's timestamp into a date text and an
 * HH:mm time text, and showing the project name, the points awarded and the points total. Row
 * views are cached in the row tag and reused when Android recycles a row.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.RecordItem;
import org.melvetor.danmaku.view.ViewCacheYunbiRecord;

public class YunbiRecordAdapter extends ArrayAdapter<RecordItem> {
    
    private List<RecordItem> recordItems;
    
    private ListView listView;
    
    private Activity mActivity;
    
    /**
     * Two formats split one timestamp, for example "yyyy-MM-dd" in the first view and "14:05" in
     * the second.
     */
    private SimpleDateFormat dataFormat1;
    private SimpleDateFormat dataFormat2;

    public YunbiRecordAdapter(Activity activity, List<RecordItem> items, ListView listView) {
        super(activity, 0, items);
        this.listView = listView;
        this.recordItems = items;
        mActivity = activity;
        dataFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        dataFormat2 = new SimpleDateFormat("HH:mm");
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewCacheYunbiRecord viewHolder = null;
        // Inflate and cache only for a new row; recycled rows reuse the stored holder.
        if (rowView == null) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.yunbi_record_item, null);
            viewHolder = new ViewCacheYunbiRecord(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewCacheYunbiRecord) rowView.getTag();
        }
        
        RecordItem item = this.recordItems.get(position);
        
        //date time project point_award point_now
        TextView timeView1 = viewHolder.getTimeView1();
        TextView timeView2 = viewHolder.getTimeView2();
        TextView projectView = viewHolder.getProjectView();
        TextView awardView = viewHolder.getAwardView();
        TextView nowView = viewHolder.getNowView();
        // The record time is passed to Date as milliseconds since the epoch.
        Date date = new Date(item.getTime());
        String dataStr1 = dataFormat1.format(date);
        String dataStr2 = dataFormat2.format(date);
        
        timeView1.setText(dataStr1);
        timeView2.setText(dataStr2);
        projectView.setText(item.getProject());
        // Appending "" turns the number into a String so it is displayed as text; an int passed
        // directly to setText would be read as a string resource id.
        awardView.setText(item.getAwardPoints() + "");
        nowView.setText(item.getNowPoints() + "");
        return rowView;
    }
}
