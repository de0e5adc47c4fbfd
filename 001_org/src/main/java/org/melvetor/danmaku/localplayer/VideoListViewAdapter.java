/*
 * Shows each LocalVideo as a two-line row. The adapter's own binding first puts the item's
 * toString in the first line, then getView overwrites both lines with the title and the file name.
 */
package org.melvetor.danmaku.localplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the videos of one local folder: title and file name.
 */
public class VideoListViewAdapter extends ArrayAdapter<LocalVideo> {

    public VideoListViewAdapter(Context context, List<LocalVideo> videos, ListView listView) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, videos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates a new two-line row or reuses convertView, so only the two texts
        // are set here.
        View view = super.getView(position, convertView, parent);
        LocalVideo video = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(video.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(video.getDisplayName());
        return view;
    }
}
