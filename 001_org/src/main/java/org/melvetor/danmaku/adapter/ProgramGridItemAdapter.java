/*
 * Fills the programme grid cells from a list of maps, using the keys defined in `ViewMaker`. Each
 * cell shows the programme name and channel name as text and loads the screenshot URL through the
 * shared image loader with the application's grid options. Cells are reused whenever the grid
 * supplies one.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.ViewMaker;

/**
 * Cells of the programme tab's grids (hot programmes, today's recommendations): the screenshot,
 * the programme and the channel of each item map (keys of ViewMaker).
 */
public class ProgramGridItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;

    public ProgramGridItemAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are only stable while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when the grid has no recycled cell to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.program_grid_item, parent, false);
        }
        Map<String, Object> item = list.get(position);
        ((TextView) convertView.findViewById(R.id.program_name)).setText(String.valueOf(item.get(ViewMaker.PROGRAM_NAME)));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(String.valueOf(item.get(ViewMaker.TV_NAME)));
        // Takes the display options from the application object, so the context's application must
        // be an `EvvovoApplication` or the cast fails.
        ImageLoader.getInstance().displayImage(String.valueOf(item.get(ViewMaker.SCREENSHOT)),
                (ImageView) convertView.findViewById(R.id.screenshot),
                ((EvvovoApplication) context.getApplicationContext()).optionGridView);
        return convertView;
    }
}
