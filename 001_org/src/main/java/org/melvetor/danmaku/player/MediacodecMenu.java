/*
 * Shows a centered popup list of three choices and reports the tapped one through Callback. The
 * constructor builds the list, adapter and window, and checks the row given by type. A tap calls
 * onOnce, onAlways or onNever by row position, then moves the check mark to that row.
 */
package org.melvetor.danmaku.player;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import org.evvovo.fungolive.R;

public class MediacodecMenu {
    /**
     * These values equal the row positions, so a stored choice can be passed back as type.
     */
    public static final int ONCE = 0;
    public static final int ALWAYS = 1;
    public static final int NEVER=2;

    private ArrayList<String> tipListStr;
    private Context context;
    private Callback callback;
    private ListView tipListView;
    private TipAdapter tipAdapter;
    private PopupWindow mediaCodecWindow;

    public interface Callback{
        void onOnce();
        void onAlways();
        void onNever();
    }

	/**
	 * Only a type of 0 to 2 checks a row; any other value leaves every row unchecked.
	 */
	public MediacodecMenu(Context ctx, int type, Callback cbk){
        this.context = ctx;
        this.callback =cbk;

        tipListStr = new ArrayList<String>();
        tipListStr.add("仅本次播放开启（推荐，先测试一下）");
        tipListStr.add("默认开启（确认可用，再默认开启）");
        tipListStr.add("从不开启（兼容性最好，但较费电）");
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.player_pop_mediacodec, null);
        tipListView = (ListView) view.findViewById(R.id.pop_menu_list);
        tipAdapter = new TipAdapter();
        tipListView.setAdapter(tipAdapter);
        tipAdapter.setCurSelect(type);
        DisplayMetrics displayMetrics=context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The initial width is 40% of the screen width, for example 432 px on a 1080 px screen.
        // show() later replaces it with WRAP_CONTENT.
        mediaCodecWindow=new PopupWindow(view, (int) (width * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaCodecWindow.setBackgroundDrawable(new BitmapDrawable());

        tipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before the check mark moves, and it must be non-null because
                // the switch calls it unguarded.
                switch (position){
                    case 0:
                        callback.onOnce();
                        break;
                    case 1:
                        callback.onAlways();
                        break;
                    case 2:
                        callback.onNever();
                        break;
                }
                tipAdapter.setCurSelect(position);
                tipAdapter.notifyDataSetChanged();
            }
        });
    }

    private class TipAdapter extends BaseAdapter {
        /**
         * Stays NEVER until the constructor calls setCurSelect(type).
         */
        private int curSelect=NEVER;
        public void setCurSelect(int sel){
            curSelect=sel;
        }

        @Override
        public int getCount() {
            return tipListStr.size();
        }

        @Override
        public Object getItem(int position) {
            return tipListStr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder stored in their tag, so findViewById runs only when a
            // row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.player_pop_mediacodec_item, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.groupItem = (TextView) convertView.findViewById(R.id.text_view);
                holder.selectImg = (ImageView) convertView.findViewById(R.id.select_img);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.groupItem.setText(tipListStr.get(position));

            // GONE is set explicitly because a recycled row may still show the mark from its
            // previous position.
            if(this.curSelect == position)
                holder.selectImg.setVisibility(View.VISIBLE);
            else
                holder.selectImg.setVisibility(View.GONE);
            return convertView;
        }

        private final class ViewHolder {
            TextView groupItem;
            ImageView selectImg;
        }

    }
    /**
     * The window is created in the constructor, so this check passes for any constructed menu.
     */
    public void show(View parent) {
        if (mediaCodecWindow != null) {
            mediaCodecWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mediaCodecWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mediaCodecWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            // Focus and outside touch are set after showing, and update() applies them to the
            // window already on screen.
            mediaCodecWindow.setFocusable(true);
            mediaCodecWindow.setOutsideTouchable(true);
            mediaCodecWindow.update();
        }
    }
    public void dismiss() {
       mediaCodecWindow.dismiss();
    }





}
