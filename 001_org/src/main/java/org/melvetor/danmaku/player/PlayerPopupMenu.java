/*
 * Builds a small popup list for the player: a sleep-timer item, a share item when popupW is true,
 * and a decoder toggle whose label comes from the hard-codec preference. A click looks up the item
 * by position and dispatches on its type to the CallBack. The codec item flips the preference
 * between 1 and 2, relabels itself and reports the new value. addCallBack has to be called before
 * the first click, because the listener uses mCallBack directly. After release the menu is not
 * shown again, since showAsDropDown skips a null window.
 */
package org.melvetor.danmaku.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;

import org.evvovo.common.utils.DensityUtil;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.fungolive.R;

public class PlayerPopupMenu {

    /**
     * The labels name the action to take, not the current mode: with hard decoding on, the item
     * offers the switch to soft decoding.
     */
    private String changeToEnable = "切换为硬解码";
    private String changeToDisable = "切换为软解码";

    /**
     * Type ids stored in each PopMenuItem and used as the dispatch key in the click listener.
     */
    private final int POP_MENU_FLOAT_WINDOW = 1;
    private final int POP_MENU_SHARE = 2;
    private final int POP_MENU_CLOCK = 3;
    private final int POP_MENU_CODEC = 4;

    public static int POP_MENU_VLC_LIVE = 1;
    public static int POP_MENU_IJK_LIVE = 2;
    public static int POP_MENU_IJK_VOD = 3;

    private Context context;
    private ListView listView;
    private PopAdapter popAdapter;
    private PopupWindow popupWindow;
    private ArrayList<PopMenuItem> itemList;
    private SharedPreferences prefs;

    public CallBack mCallBack;

    public void addCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    //popupW为true时显示分享项
    public PlayerPopupMenu(Context context, boolean popupW, int type) {

        this.context = context;
        itemList = new ArrayList<>();

        // List order sets the row positions: clock first, then share if present, then codec.
        itemList.add(new PopMenuItem(POP_MENU_CLOCK, "定时关闭"));
        if (popupW) {
            itemList.add(new PopMenuItem(POP_MENU_SHARE,"分享"));
        }

        prefs = PrefsUtils.getPrefs(context);
        // Only the value 1 means hard decoding; the default 0 and the value 2 written by a later
        // toggle both count as soft.
        boolean isUseHardDecode = prefs.getInt(PrefsUtils.KEY_HARD_CODEC, 0) == 1; /*默认值0，按软解码处理*/

        String useSoftcodecOrHardstr = isUseHardDecode ? changeToDisable : changeToEnable;

        itemList.add(new PopMenuItem(POP_MENU_CODEC, useSoftcodecOrHardstr));

        View popupMenuView = LayoutInflater.from(context).inflate(R.layout.player_pop_menu, null);
        popAdapter = new PopAdapter();
        listView = (ListView) popupMenuView.findViewById(R.id.pop_menu_list);
        listView.setAdapter(popAdapter);

        // 100dp is converted to pixels for the width; the height wraps the list.
        popupWindow = new PopupWindow(popupMenuView, DensityUtil.dip2px(context, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without a background drawable, older PopupWindow versions do not dismiss on outside
        // touches or back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuItem item = itemList.get(position);

                switch (item.type) {
                    case POP_MENU_FLOAT_WINDOW:
                        mCallBack.onFloatWindowClick();
                        break;
                    case POP_MENU_SHARE:
                        mCallBack.onShareClick();
                        break;
                    case POP_MENU_CLOCK:
                        mCallBack.onClockClick();
                        break;
                    case POP_MENU_CODEC:
                        // The preference is read again at click time. For example, 0 leads to
                        // writing 1, relabelling the item as the switch back to soft,
                        // onCodecClick(1) and the warning toast; 1 leads to writing 2 and
                        // onCodecClick(2).
                        boolean hardDecodeEnabled = prefs.getInt(PrefsUtils.KEY_HARD_CODEC, 0) == 1;
                        if (hardDecodeEnabled) {
                            prefs.edit().putInt(PrefsUtils.KEY_HARD_CODEC, 2).apply();
                            item.name = changeToEnable;
                            mCallBack.onCodecClick(2);
                        } else {
                            prefs.edit().putInt(PrefsUtils.KEY_HARD_CODEC, 1).apply();
                            item.name = changeToDisable;
                            mCallBack.onCodecClick(1);
                            ShadowToast.show(Toast.makeText(context, "注意：硬解码比较省电，但部分频道容易出现兼容性问题无法播放", Toast.LENGTH_LONG));
                        }
                        // Redraws the rows so that the changed label shows.
                        popAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            // Shown 10px to the right of the anchor; update() applies the focus and outside-touch
            // flags set after showing.
            popupWindow.showAsDropDown(anchor, 10, 0);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release() {
        dismiss();
        popupWindow = null;
        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
    }

    private class PopAdapter extends BaseAdapter {

        /**
         * Reassigned on every getView call, either a new holder for a fresh row or the one tagged
         * on a recycled row.
         */
        private ViewHolder holder;

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.player_pop_menu_item, null);
                holder = new ViewHolder();
                holder.groupItem = (TextView) convertView.findViewById(R.id.text_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.groupItem.setText(itemList.get(position).name);

            return convertView;
        }

        private final class ViewHolder {
            TextView groupItem;
        }
    }

    private class PopMenuItem {
        int type;
        String name;

        public PopMenuItem(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }


    public interface CallBack {
        @Deprecated
        void onFloatWindowClick();

        void onShareClick();

        void onClockClick();

        /**
         * Receives 1 after a switch to hard decoding and 2 after a switch back to soft.
         */
        void onCodecClick(int codec);
    }

}
