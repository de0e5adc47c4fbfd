/*
 * Turns a list of ContiesItem rows into one-line text rows. The row whose channel name equals the
 * one given to setTvName is drawn as selected.
 */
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

    /**
     * Stays null until setTvName is called, and while it is null no row is selected.
     */
    private String mTvName;

    public SubContiesAdapter3(Context context, List<ContiesItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    /** the channel playing, marked in the list */
    public void setTvName(String tvName) {
        // Nothing is redrawn here, so rows already on screen keep their old mark until the list
        // asks for its views again.
        mTvName = tvName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses simple_list_item_1, whose root is a TextView, so the
        // cast holds. The text it sets is replaced on the next line.
        TextView view = (TextView) super.getView(position, convertView, parent);
        String name = getItem(position).getTvName();
        view.setText(name);
        // A row with a null name is never selected. The match is exact and case-sensitive.
        view.setSelected(name != null && name.equals(mTvName));
        return view;
    }
}
