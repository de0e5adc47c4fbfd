package org.melvetor.danmaku.localplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Lists the folders of local videos (name and number of videos); the rows are the folder paths
 * of folderNames, looked up in folders.
 */
public class FolderListAdapter extends ArrayAdapter<String> {
    private final Map<String, FolderItem> folders;

    public FolderListAdapter(Context context, Map<String, FolderItem> folders, ListView listView, List<String> folderNames) {
        // ArrayAdapter first writes the folder path into text1; getView then replaces it with the
        // folder name.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, folderNames);
        this.folders = folders;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Rows hold folder paths. A path missing from folders leaves the row as ArrayAdapter drew
        // it, showing the path itself and an empty text2.
        FolderItem item = folders.get(getItem(position));
        if (item != null) {
            ((TextView) view.findViewById(android.R.id.text1)).setText(item.getFolderName());
            ((TextView) view.findViewById(android.R.id.text2)).setText(item.getVideoCount() + "个视频");
        }
        return view;
    }
}
