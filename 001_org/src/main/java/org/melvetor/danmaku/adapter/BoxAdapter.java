/*
 * Fills grid cells with box items: each cell shows the item's name and a background drawable whose
 * name is built from the item's image and a suffix chosen once, in the constructor, from the saved
 * theme setting.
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

import java.util.List;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.SystemUtility;

public class BoxAdapter extends ArrayAdapter<BoxItem> {
    private List<BoxItem> boxItems;
    private GridView gridView;
    private Activity mActivity;
    private SharedPreferences prefs;
    /**
     * Suffix appended to drawable names; it stays empty for the default theme and becomes "2" for
     * any other.
     */
    private String theme = "";

    public BoxAdapter(Activity context, List<BoxItem> items, GridView mGridView) {
        super(context, 0, items);
        this.gridView = mGridView;
        boxItems = items;
        mActivity = context;
        prefs = mActivity.getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE);
        // A missing "theme" key counts as 1, the default; any other stored value, such as 0 or 3,
        // selects the "2" suffix. The setting is read only here, so a later theme change needs a
        // new adapter.
        int isDefault = prefs.getInt("theme", 1);
        if (isDefault != 1) {
            theme = "2";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Only a missing convertView leads to a fresh inflate; a recycled cell is reused, and its
        // two child views are looked up again on every call.
        if (v == null) {
            LayoutInflater mInflater = mActivity.getLayoutInflater();
            convertView = mInflater.inflate(R.layout.main_grid_item, null);
        }
        final TextView textView = (TextView) convertView.findViewById(R.id.itemName);
        final ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImage);

        textView.setText(boxItems.get(position).getBoxName());
        // For an item image "tv" and the non-default theme this builds "box_tv2", whose drawable
        // id becomes the cell background.
        String image = String.format("box_%s", boxItems.get(position).getBoxImage()) + theme;
        int resource = SystemUtility.getDrawableId(image);
        imageView.setBackgroundResource(resource);
        return convertView;
    }
}
