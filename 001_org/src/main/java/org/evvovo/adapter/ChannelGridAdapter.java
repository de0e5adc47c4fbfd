/*
 * Fills a grid of channel boxes from a list of BoxItem, each cell showing a name and an image. An
 * item that carries an ad supplies both itself; otherwise they come from a string array and a
 * drawable chosen by the item's id and image key. A stored preference decides whether a small dot
 * appears on the "beauty" cell. Cells are recycled, each keeping its ViewHolder as its tag.
 */
package org.evvovo.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.SystemUtility;

//自定义适配器
public class ChannelGridAdapter extends ArrayAdapter<BoxItem> {
    private Activity mActivity;
    private List<BoxItem> boxItems;
    private SharedPreferences prefs;
    /**
     * Loaded once in the constructor and indexed by BoxItem id. Only ids from 0 to length-1 get a
     * name and an image.
     */
    private String[] boxShortNames;

    public ChannelGridAdapter(Activity activity, List<BoxItem> objects) {
        super(activity, 0, objects);
        boxItems = objects;
        mActivity = activity;
        prefs = activity.getSharedPreferences(Constants.SHAREPREFERENCE_NAME, 0);
        boxShortNames = activity.getResources().getStringArray(R.array.boxitem_shortname);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and stores a fresh ViewHolder as its tag. A recycled cell reuses
        // the holder already stored on it, so that tag must always be a ViewHolder.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.channel_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BoxItem item = boxItems.get(position);
        // An id outside the short-name array only gets its name cleared.
        if (item.getId() >= 0 && item.getId() < boxShortNames.length) {
            if (item.isHasAd()) {
                holder.getBoxName().setText(item.getBoxName());
                ImageLoader.getInstance().loadImage(mActivity, item.getBoxImage(), holder.getBoxImage(), ImageLoaderOptions.getOptionHomePos());
            } else {
                holder.getBoxName().setText(boxShortNames[item.getId()]);
                // The drawable is looked up by name. For example, a boxImage of "movie" resolves
                // the resource named "box_movie".
                int resId = SystemUtility.getDrawableId(String.format("box_%s", item.getBoxImage()));
                holder.getBoxImage().setImageResource(resId);
            }
            // Hidden first because a recycled cell may come from a beauty cell that was showing
            // the dot.
            holder.getDotImage().setVisibility(View.GONE);
            if (item.getBoxImage().equals("beauty")) {
                // The dot stays visible until "ch_beauty_click" is stored as true. An absent key
                // counts as false.
                if (!prefs.getBoolean("ch_beauty_click", false)) {
                    holder.getDotImage().setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.getBoxName().setText("");
        }
        return convertView;
    }

    /**
     * Looks up each child view on first use and caches it, so findViewById runs at most once per
     * child for each cell.
     */
    class ViewHolder {
        private View baseView;
        private TextView boxName;
        private ImageView boxImage;
        private ImageView dotImage;

        public ViewHolder(View view) {
            baseView = view;
        }

        public TextView getBoxName() {
            if (boxName == null) {
                boxName = baseView.findViewById(R.id.itemName);
            }
            return boxName;
        }

        public ImageView getBoxImage() {
            if (boxImage == null) {
                boxImage = baseView.findViewById(R.id.itemImage);
            }
            return boxImage;
        }

        public ImageView getDotImage() {
            if (dotImage == null) {
                dotImage = baseView.findViewById(R.id.new_dot);
            }
            return dotImage;
        }
    }
}
