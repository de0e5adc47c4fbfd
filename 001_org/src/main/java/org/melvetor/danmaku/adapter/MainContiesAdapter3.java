/*
 * Shows the province list as plain text rows and paints the row at the selected position white
 * with orange text. Every other row gets a light-grey background and dark text.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The province column of the local channels screen; the selected province is highlighted.
 */
public class MainContiesAdapter3 extends ArrayAdapter<String> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public MainContiesAdapter3(Context context, List<String> provinces) {
        super(context, android.R.layout.simple_list_item_1, provinces);
    }

    /**
     * Only stores the index; rows repaint when they are next drawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Both branches set colours, because a recycled row would otherwise keep the highlight of
        // the row it last showed.
        boolean selected = position == selectedPosition;
        view.setBackgroundColor(selected ? Color.WHITE : Color.rgb(0xF2, 0xF2, 0xF2));
        view.setTextColor(selected ? Color.rgb(0xFF, 0x66, 0x00) : Color.DKGRAY);
        return view;
    }
}
