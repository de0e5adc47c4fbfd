package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.melvetor.danmaku.db.ContiesItem;

import java.util.List;

/**
 * The channels of the selected province on the local channels screen.
 */
public class SubContiesAdapter3 extends ArrayAdapter<ContiesItem> {

    public SubContiesAdapter3(Context context, List<ContiesItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTvName());
        return view;
    }
}
